/*
 * Holds routing data from a room switch: a room_id string, a timestamp and a nested custom object.
 * Its data record gives the old and new room id and type, the room uid and its own timestamps.
 * Each level is a plain holder, so reading the new room id goes through
 * getCustom().getData().getRoomId(). Either of the first two steps can return null if that level
 * was never set.
 */
package com.pelridor.xchat_core.room.bean;

/**
 * 切换房间后的路由信息
 */
public class SwitchRoomRoutingInfo {

    private CustomBean custom;
    /**
     * A String, while DataBean.roomId is an int, so comparing the two needs a conversion.
     */
    private String room_id;
    /**
     * A long kept apart from DataBean.timestamps. The two are stored separately, and nothing here
     * keeps them equal.
     */
    private long timestamp;

    public CustomBean getCustom() {
        return custom;
    }

    public String getRoom_id() {
        return room_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCustom(CustomBean custom) {
        this.custom = custom;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class CustomBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * The old room id and type sit beside the new roomId and roomType, so one record
             * describes both sides of the switch.
             */
            private int oldRoomId;
            private int oldRoomType;
            private int roomId;
            private int roomType;
            private int roomUid;
            private long timestamps;

            public int getOldRoomId() {
                return oldRoomId;
            }

            public int getOldRoomType() {
                return oldRoomType;
            }

            public int getRoomId() {
                return roomId;
            }

            public int getRoomType() {
                return roomType;
            }

            public int getRoomUid() {
                return roomUid;
            }

            public long getTimestamps() {
                return timestamps;
            }

            public void setOldRoomId(int oldRoomId) {
                this.oldRoomId = oldRoomId;
            }

            public void setOldRoomType(int oldRoomType) {
                this.oldRoomType = oldRoomType;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public void setRoomUid(int roomUid) {
                this.roomUid = roomUid;
            }

            public void setTimestamps(long timestamps) {
                this.timestamps = timestamps;
            }
        }
    }
}
