/*
 * Groups the result of a room auction's end: a status code plus two nested user records. One
 * record has auction-entry fields such as duration, item and queue time, and the other has an
 * amount. Each nested class is a mutable holder of primitive and string fields with paired getters
 * and setters. The outer object only stores references to them.
 */
package com.pelridor.xchat_core.room.bean;

/**
 * <p> 房间拍卖结束信息
 */
public class RoomAuctionEndStatusInfo {

    /**
     * Null until setAuctionUser is called, so callers reading nested fields must check
     * getAuctionUser() first.
     */
    private AuctionUserBean auctionUser;
    /**
     * Reads 0 when never set. The meanings of its values are not defined in this class.
     */
    private int status;
    /**
     * Holds the UserBean, which, like auctionUser, stays null until set.
     */
    private UserBean user;

    public AuctionUserBean getAuctionUser() {
        return auctionUser;
    }

    public int getStatus() {
        return status;
    }

    public UserBean getUser() {
        return user;
    }

    public void setAuctionUser(AuctionUserBean auctionUser) {
        this.auctionUser = auctionUser;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Has the same fields as RoomAuctionRankMicrInfo apart from priorityCardNum, but is kept as
     * its own nested type.
     */
    public static class AuctionUserBean {

        private String avatar;
        private int charmLevel;
        private int duration;
        private int erbanNo;
        private int experLevel;
        private int gender;
        private String item;
        private String nick;
        /**
         * Stored as text rather than a number, so comparing two values as strings orders them
         * character by character.
         */
        private String queueTime;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public int getDuration() {
            return duration;
        }

        public int getErbanNo() {
            return erbanNo;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public int getGender() {
            return gender;
        }

        public String getItem() {
            return item;
        }

        public String getNick() {
            return nick;
        }

        public String getQueueTime() {
            return queueTime;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public void setExperLevel(int experLevel) {
            this.experLevel = experLevel;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setQueueTime(String queueTime) {
            this.queueTime = queueTime;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Has the same six fields as RoomAuctionTopThreeInfo: amount, avatar, erbanNo, gender, nick
     * and uid.
     */
    public static class UserBean {

        /**
         * Being an int, it cannot hold values above Integer.MAX_VALUE (2147483647), and an unset
         * amount reads as 0.
         */
        private int amount;
        private String avatar;
        private int erbanNo;
        private int gender;
        private String nick;
        private int uid;

        public int getAmount() {
            return amount;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getErbanNo() {
            return erbanNo;
        }

        public int getGender() {
            return gender;
        }

        public String getNick() {
            return nick;
        }

        public int getUid() {
            return uid;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
