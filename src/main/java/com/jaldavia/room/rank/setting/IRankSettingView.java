/*
 * Callback through which the presenter reports a successful room-setting update.
 */
package com.jaldavia.room.rank.setting;

public interface IRankSettingView {
    void onModifySuccess();
}
