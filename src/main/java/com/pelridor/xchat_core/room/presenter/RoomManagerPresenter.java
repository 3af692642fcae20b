/*
 * Presenter bound to IRoomManagerView with no behaviour of its own beyond AbstractMvpPresenter;
 * the constructor is empty.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.room.view.IRoomManagerView;

public class RoomManagerPresenter extends AbstractMvpPresenter<IRoomManagerView> {


    public RoomManagerPresenter() {
    }
}
