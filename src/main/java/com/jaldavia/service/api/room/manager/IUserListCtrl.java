/*
 * Declares the room's user list: it requests players page by page, clears one user's charm and
 * handles room IM messages.
 */
package com.jaldavia.service.api.room.manager;

import com.jaldavia.service.api.room.info.RoomIMInfo;

public interface IUserListCtrl {

    void clearUserCharm(long clearUid);

    void dispatchIMMessage(RoomIMInfo roomIMInfo);

    void requestPlayerList(int start, int pageCount);
}
