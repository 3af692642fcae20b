/*
 * View callbacks for room creation: room type and background results from RoomCreatePresenter,
 * room info update results and openUserAccept. getRoomBgSuc also receives the isOnClick flag the
 * presenter was called with.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.bean.RoomBGListInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.bean.RoomTypeInfo;

import java.util.List;

public interface IRoomCreateView extends IMvpBaseView {
    void showToast(String msg);

    void getRoomTypeSuc(List<RoomTypeInfo> data);

    void getRoomTypeFail(String msg);

    void updateRoomInfoSuccess(RoomInfo data);

    void updateRoomInfoFail(String msg);

    void getRoomBgSuc(List<RoomBGListInfo> list, boolean isOnClick);

    void getRoomBgFail(String msg);

    void openUserAccept();
}
