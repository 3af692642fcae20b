/*
 * Mutable record of an int data value, an int roomId and a long timestamps value. Nothing is
 * computed, and each field reads as zero until its setter runs.
 */
package com.pelridor.xchat_core.bean;

public class AuctionMicInListBean {

    private int  data;
    private int roomId;
    private long timestamps;

    public int getData() {
        return data;
    }

    public int getRoomId() {
        return roomId;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }


}
