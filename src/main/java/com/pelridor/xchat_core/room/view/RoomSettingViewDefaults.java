/*
 * Static methods, one per IRoomSettingView callback listed here, each taking the view as its first
 * argument followed by that callback's own parameters. Every body is empty, so a call routed to
 * any of them is simply ignored and returns nothing.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.room.bean.RoomInfo;

import java.util.List;

public final class RoomSettingViewDefaults {
    public static void onSwitchRoomSuccess(IRoomSettingView _this) {
    }

    public static void onSwitchRoomFailure(IRoomSettingView _this, String message) {
    }

    public static void updateRoomInfoSuccess(IRoomSettingView _this, RoomInfo data) {
    }

    public static void updateRoomInfoFail(IRoomSettingView _this, String msg) {
    }

    public static void onSaveRoomPlayTipFailView(IRoomSettingView _this, String playTip) {
    }

    public static void onSaveRoomPlayTipSuccessView(IRoomSettingView _this) {
    }

    public static void onSaveRoomTopicFailView(IRoomSettingView _this, String errorMsg) {
    }

    public static void onSaveRoomTopicSuccessView(IRoomSettingView _this) {
    }

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    public static void onResultRequestTagAllSuccess(IRoomSettingView _this, List list) {
    }

    public static void onResultRequestTagAllFail(IRoomSettingView _this, String error) {
    }
}
