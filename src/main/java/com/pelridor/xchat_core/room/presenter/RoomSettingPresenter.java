/*
 * Presenter bound to IRoomSettingView with no behaviour of its own beyond AbstractMvpPresenter;
 * the constructor is empty.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.room.view.IRoomSettingView;

public class RoomSettingPresenter extends AbstractMvpPresenter<IRoomSettingView> {


    public RoomSettingPresenter() {
    }
}
