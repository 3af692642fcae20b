/*
 * Holds the per-room state that the room controllers read and update, inside one Data holder whose
 * fields all start as freshly constructed objects and an empty list. Getters hand out the live
 * stored objects, so a caller that mutates a returned info object changes it for every other
 * reader of the session. initData discards everything by swapping in a new Data; the constructor
 * runs it, and calling it again resets the session.
 */
package com.jaldavia.service.impl.room;

import com.jaldavia.service.api.room.info.ChairsInfo;
import com.jaldavia.service.api.room.info.MasterInfo;
import com.jaldavia.service.api.room.info.PkInfo;
import com.jaldavia.service.api.room.info.RoomConsumeInfo;
import com.jaldavia.service.api.room.info.RoomEnterInfo;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.jaldavia.service.api.room.info.RoomOwnerInfo;
import com.jaldavia.service.api.room.info.SettingInfo;
import com.jaldavia.service.api.room.info.TalkInfo;
import com.jaldavia.service.api.room.info.UserListInfo;
import com.jaldavia.service.api.room.session.IRoomSession;
import com.jaldavia.service.api.room.session.RoomTicket;

import java.util.ArrayList;
import java.util.List;

public class RoomSession implements IRoomSession {

    /**
     * Single holder for every session field, so a reset replaces all of them in one assignment
     * instead of field by field.
     */
    private Data data;

    public RoomSession() {
        // Must run before any accessor, since every getter and setter dereferences data.
        initData();
    }

    @Override
    public UserListInfo getUserListInfo() {
        return data.userListInfo;
    }

    @Override
    public RoomConsumeInfo getConsumeInfo() {
        // Backed by richConsumeInfo, which EntranceCtrl replaces only when the day's top
        // contributor has at least 1000 gold.
        return data.richConsumeInfo;
    }

    @Override
    public RoomEnterInfo getEnterInfo() {
        return data.enterInfo;
    }

    @Override
    public ChairsInfo getChairsInfo() {
        return data.chairsInfo;
    }

    @Override
    public List<RoomConsumeInfo> getConsumeInfoList() {
        // Starts empty; when filled by EntranceCtrl.loadTodayRichData it holds at most two
        // entries.
        return data.consumeInfoList;
    }

    @Override
    public TalkInfo getTalkInfo() {
        return data.talkInfo;
    }

    @Override
    public RoomOwnerInfo getOwnerInfo() {
        return data.ownerInfo;
    }

    @Override
    public RoomInfo getRoomInfo() {
        return data.roomInfo;
    }

    @Override
    public RoomTicket getTicket() {
        return data.ticket;
    }

    @Override
    public SettingInfo getSettingInfo() {
        return data.settingInfo;
    }

    @Override
    public PkInfo getPkInfo() {
        return data.pkInfo;
    }

    @Override
    public MasterInfo getMasterInfo() {
        return data.masterInfo;
    }

    /**
     * 初始化房间会话数据
     */
    public void initData() {
        // References that callers got from getters before this call keep pointing at the old
        // objects and no longer reflect the session.
        data = new Data();
    }

    public void setRichConsumeInfo(RoomConsumeInfo richConsumeInfo) {
        data.richConsumeInfo = richConsumeInfo;
    }

    public void setConsumeInfoList(List<RoomConsumeInfo> consumeInfoList) {
        // Stores the reference as given, with no copy; EntranceCtrl passes a subList view of the
        // server response.
        data.consumeInfoList = consumeInfoList;
    }
    public void setRoomInfo(RoomInfo roomInfo) {
        // A null room info is ignored, so getRoomInfo keeps returning an object that controllers
        // can read room id and uid from without a null check.
        if(roomInfo != null){
            data.roomInfo = roomInfo;
        }
    }

    public void setTicket(RoomTicket ticket) {
        // Unlike setRoomInfo, a null ticket is stored as is.
        this.data.ticket = ticket;
    }

    /**
     * Every field is created eagerly, so a fresh session exposes empty objects rather than nulls.
     */
    private class Data {

        //房间会话信息
        RoomTicket ticket = new RoomTicket();

        //房间座位信息
        ChairsInfo chairsInfo = new ChairsInfo();

        //在线用户列表查询
        UserListInfo userListInfo = new UserListInfo();

        //房间设置信息
        SettingInfo settingInfo = new SettingInfo();

        //当前用户进出信息
        RoomEnterInfo enterInfo = new RoomEnterInfo();

        //主持人信息
        MasterInfo masterInfo = new MasterInfo();

        //通话信息
        TalkInfo talkInfo = new TalkInfo();

        //房间信息
        RoomInfo roomInfo = new RoomInfo();

        //pk信息
        PkInfo pkInfo = new PkInfo();

        //房主情况
        RoomOwnerInfo ownerInfo = new RoomOwnerInfo();

        //房间财富榜首记录
        RoomConsumeInfo richConsumeInfo = new RoomConsumeInfo();

        List<RoomConsumeInfo> consumeInfoList = new ArrayList<>();

    }

}
