/*
 * Collects the values describing one gift send: sender and room ids, the gift's id, count, type
 * and price, a target uid list, an all-mic flag, SendGiftInfo members and flags such as box, back,
 * double-hit, limit and micro. It is a serializable mutable carrier with one getter and setter per
 * field and no logic. Any check on the values therefore happens in the code that fills or reads
 * it.
 */
package com.jaldavia.service.api.gift.bean;

import com.pelridor.xchat_core.gift.SendGiftInfo;

import java.io.Serializable;
import java.util.List;

public class GiftTicket implements Serializable {
    private long playerId;
    private long roomUid;
    private int giftId;
    private int giftNum;
    /**
     * Boolean fields named with an is prefix get accessors that drop it (isAllMic, setAllMic), so
     * tools that map through accessors see the property as allMic; the same holds for the other
     * is-prefixed flags below.
     */
    private boolean isAllMic;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * the caller and every reader share one list, and a change made through either side shows in
     * both.
     */
    private List<Long> targetUids;
    private int giftType;  // 礼物类型

    private boolean isBoxGift;
    private boolean isBackGift;
    private boolean isDoubleHit;
    private boolean isLimitGift;
    private int doubleNum;
    private int magicId;
    private int levelName;

    private boolean isMicroGift;
    private int goldPrice;

    private long roomId;
    private String infoId;
    private int sendGiftType;

    /**
     * Shares its list reference the same way as targetUids; Java serialization of a ticket also
     * writes these SendGiftInfo elements, so each must be serializable or writing the ticket
     * throws NotSerializableException.
     */
    private List<SendGiftInfo> members;

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public boolean isAllMic() {
        return isAllMic;
    }

    public void setAllMic(boolean allMic) {
        isAllMic = allMic;
    }

    public List<Long> getTargetUids() {
        return targetUids;
    }

    public void setTargetUids(List<Long> targetUids) {
        this.targetUids = targetUids;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public boolean isBoxGift() {
        return isBoxGift;
    }

    public void setBoxGift(boolean boxGift) {
        isBoxGift = boxGift;
    }

    public boolean isBackGift() {
        return isBackGift;
    }

    public void setBackGift(boolean backGift) {
        isBackGift = backGift;
    }

    public boolean isDoubleHit() {
        return isDoubleHit;
    }

    public void setDoubleHit(boolean doubleHit) {
        isDoubleHit = doubleHit;
    }

    public boolean isLimitGift() {
        return isLimitGift;
    }

    public void setLimitGift(boolean limitGift) {
        isLimitGift = limitGift;
    }

    public int getDoubleNum() {
        return doubleNum;
    }

    public void setDoubleNum(int doubleNum) {
        this.doubleNum = doubleNum;
    }

    public int getMagicId() {
        return magicId;
    }

    public void setMagicId(int magicId) {
        this.magicId = magicId;
    }

    public int getLevelName() {
        return levelName;
    }

    public void setLevelName(int levelName) {
        this.levelName = levelName;
    }

    public boolean isMicroGift() {
        return isMicroGift;
    }

    public void setMicroGift(boolean microGift) {
        isMicroGift = microGift;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public List<SendGiftInfo> getMembers() {
        return members;
    }

    public void setMembers(List<SendGiftInfo> members) {
        this.members = members;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getSendGiftType() {
        return sendGiftType;
    }

    public void setSendGiftType(int sendGiftType) {
        this.sendGiftType = sendGiftType;
    }
}
