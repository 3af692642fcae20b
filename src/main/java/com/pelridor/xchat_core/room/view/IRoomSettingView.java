/*
 * Lists the room setting page callbacks as default methods. Each one passes this view and its
 * arguments to the matching static method of RoomSettingViewDefaults, so a view overrides only the
 * callbacks it needs, and the rest run that shared code.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.bean.RoomInfo;

import java.util.List;

/**
 * 房间设置页，各回调默认不做事（见 RoomSettingViewDefaults）
 */
public interface IRoomSettingView extends IMvpBaseView {

    default void onSwitchRoomSuccess() {
        RoomSettingViewDefaults.onSwitchRoomSuccess(this);
    }

    default void onSwitchRoomFailure(String message) {
        RoomSettingViewDefaults.onSwitchRoomFailure(this, message);
    }

    default void updateRoomInfoSuccess(RoomInfo data) {
        RoomSettingViewDefaults.updateRoomInfoSuccess(this, data);
    }

    default void updateRoomInfoFail(String msg) {
        RoomSettingViewDefaults.updateRoomInfoFail(this, msg);
    }

    default void onSaveRoomPlayTipFailView(String playTip) {
        RoomSettingViewDefaults.onSaveRoomPlayTipFailView(this, playTip);
    }

    default void onSaveRoomPlayTipSuccessView() {
        RoomSettingViewDefaults.onSaveRoomPlayTipSuccessView(this);
    }

    default void onSaveRoomTopicFailView(String errorMsg) {
        RoomSettingViewDefaults.onSaveRoomTopicFailView(this, errorMsg);
    }

    default void onSaveRoomTopicSuccessView() {
        RoomSettingViewDefaults.onSaveRoomTopicSuccessView(this);
    }

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    default void onResultRequestTagAllSuccess(List list) {
        RoomSettingViewDefaults.onResultRequestTagAllSuccess(this, list);
    }

    default void onResultRequestTagAllFail(String error) {
        RoomSettingViewDefaults.onResultRequestTagAllFail(this, error);
    }
}
