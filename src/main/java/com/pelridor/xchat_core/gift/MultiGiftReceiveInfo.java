/*
 * Serializable data holder for a gift event that can name several targets. It has a targetUids
 * list beside a single targetUid, a members list, a doubleNum count and a type code, plus uid,
 * gift, balance, timing and gift-box fields that mirror GiftReceiveInfo. Each accessor reads or
 * writes one field with no checks or copying, so lists passed to the setters stay shared with the
 * caller. Field declarations are spread between the methods; Java allows instance fields anywhere
 * in a class body, so that order has no effect.
 */
package com.pelridor.xchat_core.gift;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike GiftReceiveInfo, it has no roomId, userNo, giftUrl, chipNum, levelName, giftBoxVggUrl,
 * giftBoxPrice or isAllMic, so values of those fields copied from that class have nowhere to go.
 */
public class MultiGiftReceiveInfo implements Serializable {
    /**
     * Independent of targetUid. No code here keeps the two in step, so a producer must fill
     * whichever one its readers use.
     */
    private List<Long> targetUids;
    private long targetUid;
    /**
     * Not tied to isDoubleHit; each is set and read on its own.
     */
    private int doubleNum;
    private int giftId;
    private int giftNum;
    private String giftName;
    private String nick;
    private String avatar;
    /**
     * A separate int from giftType. Nothing here relates the two codes, so check which one a
     * reader compares.
     */
    private int type;
    /**
     * Holds whatever list setMembers was given, or null if it was never called.
     */
    private List<SendGiftInfo> members;
    private long uid;
    private String targetNick;
    private String targetAvatar;
    private int experLevel;
    /**
     * Uses the same spelling pair as GiftReceiveInfo: userGiftPurseNum here and useGiftPurseGold
     * on the next line.
     */
    private int userGiftPurseNum;
    private int useGiftPurseGold;
    /**
     * A double, unlike the int gold amounts beside it.
     */
    private double userWalletGold;
    private long giftSendTime;
    private boolean isDoubleHit;
    private long countdown;

    public String getAvatar() {
        return avatar;
    }

    public long getCountdown() {
        return countdown;
    }

    public int getDoubleNum() {
        return doubleNum;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public String getGiftBoxName() {
        return giftBoxName;
    }

    /**
     * Declared after the getter that reads it; this is legal for instance fields.
     */
    private String giftBoxName;

    public int getGiftBoxVggTime() {
        return giftBoxVggTime;
    }

    private int giftBoxVggTime;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    /**
     * Named getGiftPic here, while GiftReceiveInfo exposes the same kind of field as getPicUrl, so
     * code copying between the classes must map the names by hand.
     */
    public String getGiftPic() {
        return giftPic;
    }

    public long getGiftSendTime() {
        return giftSendTime;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftVggUrl() {
        return giftVggUrl;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    /**
     * Typed with GiftReceiveInfo's nested bean, so one list can be handed from one class to the
     * other without conversion.
     */
    public List<GiftReceiveInfo.MagicGiftGameConfigsBean> getMagicGiftGameConfigs() {
        return magicGiftGameConfigs;
    }

    public List<SendGiftInfo> getMembers() {
        return members;
    }

    public String getNick() {
        return nick;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public List<Long> getTargetUids() {
        return targetUids;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public int getUseGiftPurseGold() {
        return useGiftPurseGold;
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public double getUserWalletGold() {
        return userWalletGold;
    }

    public boolean isDoubleHit() {
        return isDoubleHit;
    }

    /**
     * Omits targetUid, members, type, doubleNum, giftType, giftName, the URLs and the combo
     * fields. targetUids prints through List's own toString, for example [1, 2], and giftBoxName
     * prints without quotes, unlike nick and avatar.
     */
    @Override
    public String toString() {
        return "MultiGiftReceiveInfo{" +
                "uid=" + uid +
                ", targetUids=" + targetUids +
                ", giftId=" + giftId +
                ", giftNum=" + giftNum +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userGiftPurseNum=" + userGiftPurseNum +
                ", useGiftPurseGold=" + useGiftPurseGold +
                ", giftSendTime=" + giftSendTime +
                ", experLevel=" + experLevel +
                ", giftBoxName=" + giftBoxName +
                '}';
    }

    /**
     * Read through getGiftPic and written through setGiftPic.
     */
    private String giftPic;
    private int giftType;
    private String giftVggUrl;

    private int goldPrice;
    private List<GiftReceiveInfo.MagicGiftGameConfigsBean> magicGiftGameConfigs;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setDoubleHit(boolean doubleHit) {
        isDoubleHit = doubleHit;
    }

    public void setDoubleNum(int doubleNum) {
        this.doubleNum = doubleNum;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setGiftBoxName(String giftBoxName) {
        this.giftBoxName = giftBoxName;
    }

    public void setGiftBoxVggTime(int giftBoxVggTime) {
        this.giftBoxVggTime = giftBoxVggTime;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public void setGiftSendTime(long giftSendTime) {
        this.giftSendTime = giftSendTime;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftVggUrl(String giftVggUrl) {
        this.giftVggUrl = giftVggUrl;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setMagicGiftGameConfigs(List<GiftReceiveInfo.MagicGiftGameConfigsBean> magicGiftGameConfigs) {
        this.magicGiftGameConfigs = magicGiftGameConfigs;
    }

    public void setMembers(List<SendGiftInfo> members) {
        this.members = members;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * through getTargetUids.
     */
    public void setTargetUids(List<Long> targetUids) {
        this.targetUids = targetUids;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUseGiftPurseGold(int useGiftPurseGold) {
        this.useGiftPurseGold = useGiftPurseGold;
    }

    public void setUserGiftPurseNum(int userGiftPurseNum) {
        this.userGiftPurseNum = userGiftPurseNum;
    }

    public void setUserWalletGold(double userWalletGold) {
        this.userWalletGold = userWalletGold;
    }

}
