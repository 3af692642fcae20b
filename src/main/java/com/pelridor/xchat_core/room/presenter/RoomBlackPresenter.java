/*
 * Presenter bound to IRoomBlackView that adds nothing to AbstractMvpPresenter; its constructor is
 * empty.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.room.view.IRoomBlackView;

public class RoomBlackPresenter extends AbstractMvpPresenter<IRoomBlackView> {

    public RoomBlackPresenter() {
    }
}
