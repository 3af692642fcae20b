/*
 * Holds one broadcast record as a mutable, serializable set of sender, receiver, room and gift
 * values. Each of its fifteen private fields is reached only through a matching getter and setter.
 * No method checks or derives anything, so a value read back is exactly the last one set. Fields
 * never set stay at the Java defaults of 0, false or null.
 */
package com.pelridor.xchat_core.im.custom.bean.message;

import java.io.Serializable;

/**
 * <p> 广播实体 </p>
 *
 */
public class BroadcastBean implements Serializable {

    /**
     * The accessors isHead() and setHead(boolean) follow the JavaBeans boolean pattern, which
     * names the property head, while the field itself is called isHead. Code that maps by fields
     * and code that maps by accessors will therefore see different names, so keep both in mind
     * before renaming.
     */
    private boolean isHead;

    /**
     * Stored as an int, unlike the long uid fields below, so it holds values up to 2147483647
     * only.
     */
    private int erbanNo;

    private String giftName;

    private int giftNumber;

    private String giftUrl;

    private long goldNum;

    private String receiveAvatar;

    /**
     * Sender and receiver genders are plain ints with no range check, so any int is kept exactly
     * as given.
     */
    private int receiveGender;

    private String receiveNick;

    private long receiveUid;

    private long roomUid;

    private String sendAvatar;

    private int sendGender;

    private String sendNick;

    private long sendUid;

    public int getErbanNo() {
        return erbanNo;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public long getGoldNum() {
        return goldNum;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public int getReceiveGender() {
        return receiveGender;
    }

    public String getReceiveNick() {
        return receiveNick;
    }

    public long getReceiveUid() {
        return receiveUid;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public int getSendGender() {
        return sendGender;
    }

    public String getSendNick() {
        return sendNick;
    }

    public long getSendUid() {
        return sendUid;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public void setReceiveGender(int receiveGender) {
        this.receiveGender = receiveGender;
    }

    public void setReceiveNick(String receiveNick) {
        this.receiveNick = receiveNick;
    }

    public void setReceiveUid(long receiveUid) {
        this.receiveUid = receiveUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public void setSendGender(int sendGender) {
        this.sendGender = sendGender;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }
}
