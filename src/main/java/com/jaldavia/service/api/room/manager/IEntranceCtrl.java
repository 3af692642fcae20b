/*
 * Declares the entrance controller: it loads today's rich data, room banners and big lists, and
 * handles room IM messages passed to it.
 */
package com.jaldavia.service.api.room.manager;

import com.jaldavia.service.api.room.info.RoomIMInfo;

public interface IEntranceCtrl {

    void loadTodayRichData();

    void dispatchIMMessage(RoomIMInfo roomIMInfo);

    void loadRoomBannerData(int type);

    void requestBigListData(int dataType, int type);
}
