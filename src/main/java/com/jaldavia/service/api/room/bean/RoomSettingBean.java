/*
 * Gathers the room settings that can be changed. Every int field, bgId included, starts at the
 * same -1 marker as tagId, so an untouched value stays distinct from a real 0. The String fields
 * stay null until set, and friendsOnly starts false. A reader must check for -1 and null before
 * applying a value.
 */
package com.jaldavia.service.api.room.bean;

/**
 * 房间设置
 */
public class RoomSettingBean {

    private int tagId = -1; // -1 表示没设置
    /**
     * Since the switches start at -1 rather than 0, a switch explicitly set to 0 still differs
     * from one never touched.
     */
    private int giftEffectSwitch = -1;
    private int giftCarSwitch = -1;
    private int publicChatSwitch = -1;
    private int contribution = -1;
    private String roomTag;
    private String playInfo;
    private String title;
    private String roomPwd;
    private String roomDesc;
    private boolean friendsOnly;
    /**
     * Uses the same -1 default as the other int fields; setting any real id, 0 included, marks it
     * as chosen.
     */
    private int bgId = -1;

    public int getBgId() {
        return bgId;
    }

    public int getGiftCarSwitch() {
        return giftCarSwitch;
    }


    public int getContribution() {
        return contribution;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public int getGiftEffectSwitch() {
        return giftEffectSwitch;
    }

    public String getRoomTag() {
        return roomTag;
    }


    public int getTagId() {
        return tagId;
    }


    public String getTitle() {
        return title;
    }


    public String getPlayInfo() {
        return playInfo;
    }

    public String getRoomPwd() {
        return roomPwd;
    }


    public int getPublicChatSwitch() {
        return publicChatSwitch;
    }


    public boolean isFriendsOnly() {
        return friendsOnly;
    }


    public void setBgId(int bgId) {
        this.bgId = bgId;
    }

    public void setGiftCarSwitch(int giftCarSwitch) {
        this.giftCarSwitch = giftCarSwitch;
    }


    public void setContribution(int contribution) {
        this.contribution = contribution;
    }


    public void setGiftEffectSwitch(int giftEffectSwitch) {
        this.giftEffectSwitch = giftEffectSwitch;
    }


    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    @Override
    public String toString() {
        // Reports only the three switch fields. Title, tag, description, background and roomPwd
        // are not printed.
        return "RoomSettingBean{" +
                ", mGiftSwitch=" + giftEffectSwitch +
                ", mCarSwitch=" + giftCarSwitch +
                ", publicChatSwitch=" + publicChatSwitch +
                '}';
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }


    public void setPublicChatSwitch(int publicChatSwitch) {
        this.publicChatSwitch = publicChatSwitch;
    }

}
