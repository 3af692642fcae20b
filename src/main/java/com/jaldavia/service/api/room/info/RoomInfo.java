/*
 * Holds one room's data as plain serializable fields, each read and written by its own getter and
 * setter, with no checks or derived values. Ids are longs (uid, roomId, erbanNo), while display
 * data such as title, avatar, tag and background are strings. Feature switches come in two forms:
 * giftEffectSwitch, giftCarSwitch and publicChatSwitch are ints, while playGachaSwitch,
 * playPolymericSwitch, sweetTravelSwitch and whetherPretty are booleans, so callers must not treat
 * one form as the other.
 */
package com.jaldavia.service.api.room.info;

import java.io.Serializable;

/**
 * 房间信息（服务端 room_info）
 */
public class RoomInfo implements Serializable {

    /**
     * uid and roomId are separate longs and neither is derived from the other, so a caller must
     * pass whichever one the receiving API expects.
     */
    private long uid;
    private long roomId;
    private long erbanNo;
    private String title;
    private String avatar;
    /**
     * roomPwd is kept as given; the class does not treat an empty or null value specially.
     */
    private String roomPwd;
    /**
     * roomTag, tagId and tagPict are set independently, so nothing here keeps the name, id and
     * picture in step.
     */
    private String roomTag;
    private int tagId;
    private String tagPict;
    private int type;
    /**
     * onlineNum is a snapshot set by whoever builds this object; nothing here updates it.
     */
    private int onlineNum;
    private String playInfo;
    private String backPicUrl;
    /**
     * These three switches are ints, so checks compare numbers; their values are not interpreted
     * anywhere in this class.
     */
    private int giftEffectSwitch;
    private int giftCarSwitch;
    private int publicChatSwitch;
    /**
     * contribution is an int, unlike the long sumGold in RoomConsumeInfo.
     */
    private int contribution;
    /**
     * These four flags are booleans and default to false until set.
     */
    private boolean playGachaSwitch;
    private boolean playPolymericSwitch;
    private boolean sweetTravelSwitch;
    private boolean whetherPretty;
    // 进房时下发的声网 token 与房间音频类型
    private String agoraKey;
    /**
     * An int stored as given; its values are not interpreted in this class.
     */
    private int audioChannel;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public String getRoomTag() {
        return roomTag;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagPict() {
        return tagPict;
    }

    public void setTagPict(String tagPict) {
        this.tagPict = tagPict;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    public String getBackPicUrl() {
        return backPicUrl;
    }

    public void setBackPicUrl(String backPicUrl) {
        this.backPicUrl = backPicUrl;
    }

    public int getGiftEffectSwitch() {
        return giftEffectSwitch;
    }

    public void setGiftEffectSwitch(int giftEffectSwitch) {
        this.giftEffectSwitch = giftEffectSwitch;
    }

    public int getGiftCarSwitch() {
        return giftCarSwitch;
    }

    public void setGiftCarSwitch(int giftCarSwitch) {
        this.giftCarSwitch = giftCarSwitch;
    }

    public int getPublicChatSwitch() {
        return publicChatSwitch;
    }

    public void setPublicChatSwitch(int publicChatSwitch) {
        this.publicChatSwitch = publicChatSwitch;
    }

    public int getContribution() {
        return contribution;
    }

    public void setContribution(int contribution) {
        this.contribution = contribution;
    }

    public boolean isPlayGachaSwitch() {
        return playGachaSwitch;
    }

    public void setPlayGachaSwitch(boolean playGachaSwitch) {
        this.playGachaSwitch = playGachaSwitch;
    }

    public boolean isPlayPolymericSwitch() {
        return playPolymericSwitch;
    }

    public void setPlayPolymericSwitch(boolean playPolymericSwitch) {
        this.playPolymericSwitch = playPolymericSwitch;
    }

    public boolean isSweetTravelSwitch() {
        return sweetTravelSwitch;
    }

    public void setSweetTravelSwitch(boolean sweetTravelSwitch) {
        this.sweetTravelSwitch = sweetTravelSwitch;
    }

    public boolean isWhetherPretty() {
        return whetherPretty;
    }

    public void setWhetherPretty(boolean whetherPretty) {
        this.whetherPretty = whetherPretty;
    }

    public String getAgoraKey() {
        return agoraKey;
    }

    public void setAgoraKey(String agoraKey) {
        this.agoraKey = agoraKey;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public void setAudioChannel(int audioChannel) {
        this.audioChannel = audioChannel;
    }
}
