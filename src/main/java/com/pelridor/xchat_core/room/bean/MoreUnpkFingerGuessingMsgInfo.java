/*
 * Data holder for a result message with two ints, first and second, and a nested DataBean carrying
 * record text, a room id and a timestamp.
 */
package com.pelridor.xchat_core.room.bean;

public class MoreUnpkFingerGuessingMsgInfo {

    /**
     * Null until setData is called, so callers of getData must handle null.
     */
    private DataBean data;
    /**
     * Unset ints default to 0, so 0 cannot be told apart from a missing value.
     */
    private int first;
    private int second;

    public DataBean getData() {
        return data;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Static, so it can be created without an enclosing MoreUnpkFingerGuessingMsgInfo instance.
     */
    public static class DataBean {

        private String moraRecordMessage;
        /**
         * roomId is an int here, unlike the long ids used in the auction classes.
         */
        private int roomId;
        private long timestamps;


        public String getMoraRecordMessage() {
            return moraRecordMessage;
        }

        public int getRoomId() {
            return roomId;
        }

        public long getTimestamps() {
            return timestamps;
        }

        public void setMoraRecordMessage(String moraRecordMessage) {
            this.moraRecordMessage = moraRecordMessage;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setTimestamps(long timestamps) {
            this.timestamps = timestamps;
        }

    }
}
