/*
 * A serializable entry pass for a room, the object IRoomBasicMgr.enterRoom takes. It is a mutable
 * holder of room id, room uid, password, rejoin flag, follow id, flag, source and share list, with
 * setters and getters for each. It also holds a context stamp that is taken when the ticket is
 * built and has no setter.
 */
package com.jaldavia.service.api.room.session;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.HashSet;

/**
 * 房间入场凭证
 */
public class RoomTicket implements Serializable {

    /**
     * Null until setmShareList is called; the getter returns the stored set itself.
     */
    private HashSet<String> mShareList;
    private long mRoomId;
    /**
     * Starts as an empty string rather than null, so reading the password gives a String even if
     * none was set.
     */
    private String mPassword = "";
    private long mContext;
    private long mRoomUid;
    private boolean mIsRejoin = false; // 是否为重连
    private long mFollowId;
    /**
     * flag and mFollowId start at 0, mRoomId and mRoomUid at 0, and source at null until they are
     * set.
     */
    private int flag = 0;
    private String source;

    public RoomTicket() {
        // elapsedRealtime counts milliseconds since boot, deep sleep included, and is monotonic,
        // so changing the wall clock does not move it. For example, tickets built 250 ms apart
        // differ by about 250.
        mContext = SystemClock.elapsedRealtime();
    }

    public long getContext() {
        return mContext;
    }

    public int getFlag() {
        return flag;
    }

    public long getFollowId() {
        return mFollowId;
    }

    public String getPassword() {
        return mPassword;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public long getRoomUid() {
        return mRoomUid;
    }

    public String getSource() {
        return source;
    }

    public HashSet<String> getmShareList() {
        return mShareList;
    }

    public boolean isRejoin() {
        return mIsRejoin;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFollowId(long mFollowId) {
        this.mFollowId = mFollowId;
    }

    public void setIsRejoin(boolean mIsRejoin) {
        this.mIsRejoin = mIsRejoin;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public void setRoomId(long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public void setRoomUid(long mRoomUid) {
        this.mRoomUid = mRoomUid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setmShareList(HashSet<String> mShareList) {
        this.mShareList = mShareList;
    }

    @Override
    public String toString() {
        // Includes only room id, password, context and rejoin flag; room uid, follow id, flag,
        // source and share list are left out.
        return "RoomTicket{" +
                "roomId:" + mRoomId +
                ",pwd:" + mPassword +
                ",context:" + mContext +
                ",isRejoin:" + mIsRejoin +
                "}";
    }
}
