/*
 * Carries the contents of one gift message as a mutable, serializable bean: who sent it, who
 * received it, which gift and how many, the room, backpack counts and display flags. Each of its
 * thirty private fields is reached only through its own getter and setter. None of these validates
 * or derives a value, so fields never set keep the Java defaults of 0, false or null. toString
 * prints a fixed subset of the fields for logging.
 */
package com.pelridor.xchat_core.im.custom.bean.message;

import java.io.Serializable;

/**
 * 礼物消息内容
 */
public class GiftMessage implements Serializable {


    /**
     * uid : <送礼物用户id>
     * avatar : <头像>
     * nick : <昵称>
     * targetUid : <接收礼物用户id>
     * targetAvatar : <接收礼物用户头像>
     * targetNick : <接收礼物用户昵称>
     * labelUrl : 标签
     */


    private String avatar;
    private int chipNum;
    private int doubleNum;
    private int experLevel;

    private int giftId;
    private String giftName;
    private int giftNum;
    private int giftType;
    /**
     * roomId and the roomUid field further down are separate long fields with separate accessors,
     * and setting one never changes the other.
     */
    private long roomId;

    private String picUrl;
    private long targetUid;
    private String targetAvatar;
    private String targetNick;

    /**
     * Kept as a raw long with no unit or conversion applied here, so callers must agree on its
     * meaning.
     */
    private long time;
    private long uid;

    private String nick;
    private String giftUrl;
    private String labelUrl;

    /**
     * Stored separately from giftUrl and picUrl. None of the three is filled in from another, so
     * each must be set on its own.
     */
    private String giftVggUrl;

    /**
     * 礼物背包数量
     */

    private int userGiftPurseNum;
    /**
     * 礼物背包金币数量
     */

    private int useGiftPurseGold;

    /**
     * A plain int with no lower bound check, so a negative count is stored as given.
     */
    private int personCount;

    /**
     * Like isAllMic and isDoubleHit below, this field keeps the is prefix, while its accessors
     * isAllEffect() and setAllEffect(boolean) describe a property named allEffect under JavaBeans
     * rules. Field-based and accessor-based mapping therefore use different key names.
     */
    private boolean isAllEffect;

    private boolean isAllMic;

    /**
     * An int, so unlike the long id fields it tops out at 2147483647.
     */
    private int goldPrice;

    private boolean isDoubleHit;

    private long roomUid;

    /**
     * userNo is a long kept apart from uid, and nothing in this class links the two.
     */
    private long userNo;

    private String giftBoxName;


    private int giftBoxType;


    public boolean isDoubleHit() {
        return isDoubleHit;
    }

    public void setDoubleHit(boolean doubleHit) {
        isDoubleHit = doubleHit;
    }

    public String getGiftBoxName() {
        return giftBoxName;
    }

    public void setGiftBoxName(String giftBoxName) {
        this.giftBoxName = giftBoxName;
    }

    public int getGiftBoxType() {
        return giftBoxType;
    }

    public void setGiftBoxType(int giftBoxType) {
        this.giftBoxType = giftBoxType;
    }
    public boolean isAllMic() {
        return isAllMic;
    }

    public void setAllMic(boolean allMic) {
        isAllMic = allMic;
    }

    public boolean isAllEffect() {
        return isAllEffect;
    }

    public void setAllEffect(boolean allEffect) {
        isAllEffect = allEffect;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }


    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    /**
     * The getter names mirror the fields exactly, including the differing prefixes of
     * useGiftPurseGold and userGiftPurseNum. Renaming either one changes the property name that
     * bean tools derive from it.
     */
    public int getUseGiftPurseGold() {
        return useGiftPurseGold;
    }

    public void setUseGiftPurseGold(int useGiftPurseGold) {
        this.useGiftPurseGold = useGiftPurseGold;
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public void setUserGiftPurseNum(int userGiftPurseNum) {
        this.userGiftPurseNum = userGiftPurseNum;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getChipNum() {
        return chipNum;
    }

    public void setChipNum(int chipNum) {
        this.chipNum = chipNum;
    }

    public int getDoubleNum() {
        return doubleNum;
    }

    public void setDoubleNum(int doubleNum) {
        this.doubleNum = doubleNum;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    /**
     * Builds the string from eighteen fields only. chipNum, doubleNum, giftName, giftType, time,
     * labelUrl, giftVggUrl, goldPrice, isDoubleHit, userNo, giftBoxName and giftBoxType never
     * appear, so a new field must be added here by hand to show up in logs.
     */
    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and nulls print literally, so with uid 7 and
        // avatar and nick unset the output begins GiftMessage{uid=7, avatar='null', nick='null'.
        return "GiftMessage{" +
                "uid=" + uid +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", targetUid=" + targetUid +
                ", targetAvatar='" + targetAvatar + '\'' +
                ", targetNick='" + targetNick + '\'' +
                ", giftId=" + giftId +
                ", giftNum=" + giftNum +
                ", experLevel=" + experLevel +
                ", roomId=" + roomId +
                ", userGiftPurseNum=" + userGiftPurseNum +
                ", useGiftPurseGold=" + useGiftPurseGold +
                ", personCount=" + personCount +
                ", picUrl='" + picUrl + '\'' +
                ", isAllEffect=" + isAllEffect +
                ", isAllMic=" + isAllMic +
                ", roomUid=" + roomUid +
                ", giftUrl='" + giftUrl + '\'' +
                '}';
    }

    public String getGiftVggUrl() {
        return giftVggUrl;
    }

    public void setGiftVggUrl(String giftVggUrl) {
        this.giftVggUrl = giftVggUrl;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public long getUserNo() {
        return userNo;
    }

    public void setUserNo(long userNo) {
        this.userNo = userNo;
    }
}
