/*
 * ARouter provider contract for the room module. It covers entering a room by ticket or by room id
 * with a source tag, optionally with extra bundle data, and leaving it. It also registers a view
 * holder factory per view type, opens a user profile by uid and lists chair players.
 */
package com.jaldavia.mobile_gm.room.api;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.session.RoomTicket;
import com.jaldavia.ui.recyclerview.AbsBaseViewHolder;

import java.util.List;

public interface IRoomModulesSvr extends IProvider {
    void enterRoom(Context context, RoomTicket roomTicket);
    void enterRoomWithBundle(Context context, long roomUid, Bundle extras, String source);
    void enterRoom(Context context, long roomUid, String source);
    void exitRoom();
    void registerViewHolderFactory(int viewType, AbsBaseViewHolder.ViewHolderFactory viewHolderFactory);
    void openUserInfo(long uid);
    List<ChairPlayer> getChairPlayers();
}
