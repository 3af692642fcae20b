package com.jaldavia.service.api.room.bean;

/**
 * 房间设置
 */
public class RoomSettingBean {

    private int entryLevel = -1; // 进入限制等级 -1 表示没设置
    private int giftSwitch = -1;
    private int carSwitch = -1;
    private int publicChatSwitch = -1;
    private int lockSwitch = -1;
    private String backgroundUrl;//背景地址
    private String roomPassword;//密码
    private String welcomeMsg;//欢迎语
    private String announcement;//房间公告
    private String themeName;
    private boolean friendsOnly;
    private int micLimit = -1;

    public int getMicLimit() {
        return micLimit;
    }

    public int getCarSwitch() {
        return carSwitch;
    }


    public int getLockSwitch() {
        return lockSwitch;
    }

    public String getThemeName() {
        return themeName;
    }

    public int getGiftSwitch() {
        return giftSwitch;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }


    public int getEntryLevel() {
        return entryLevel;
    }


    public String getWelcomeMsg() {
        return welcomeMsg;
    }


    public String getRoomPassword() {
        return roomPassword;
    }

    public String getAnnouncement() {
        return announcement;
    }


    public int getPublicChatSwitch() {
        return publicChatSwitch;
    }


    public boolean isFriendsOnly() {
        return friendsOnly;
    }


    public void setMicLimit(int micLimit) {
        this.micLimit = micLimit;
    }

    public void setCarSwitch(int mCarSwitch) {
        this.carSwitch = mCarSwitch;
    }


    public void setLockSwitch(int lockSwitch) {
        this.lockSwitch = lockSwitch;
    }


    public void setGiftSwitch(int giftSwitch) {
        this.giftSwitch = giftSwitch;
    }


    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setEntryLevel(int entryLevel) {
        this.entryLevel = entryLevel;
    }

    public void setWelcomeMsg(String welcomeMsg) {
        this.welcomeMsg = welcomeMsg;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    @Override
    public String toString() {
        return "RoomSettingBean{" +
                ", mGiftSwitch=" + giftSwitch +
                ", mCarSwitch=" + carSwitch +
                ", publicChatSwitch=" + publicChatSwitch +
                '}';
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }


    public void setPublicChatSwitch(int publicChatSwitch) {
        this.publicChatSwitch = publicChatSwitch;
    }

}
