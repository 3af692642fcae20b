/*
 * Callbacks for presenter results: messages, a completed save and the full room-tag list.
 */
package com.jaldavia.room.setting;

import com.jaldavia.service.api.room.bean.RoomTag;

import java.util.List;

public interface ISettingView {
    void showMessage(String errorMsg);

    void onSaveSuccess();

    void onResultRequestTagAllSuccess(List<RoomTag> tagAllInfos);
}
