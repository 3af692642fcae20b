/*
 * Represents one lobby message between a sender and a receiver, with levels, content, gift details
 * and a send time, shown as a multi-item row. Its item type is derived from the type field instead
 * of a constant, and values of zero or below map to 1, so an unset type still yields a usable row
 * type. LobbyChatInfo carries a list of these.
 */
package com.jaldavia.service.api.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HomeTalkInfo implements Serializable, MultiItemEntity {

    private int charmLevel;
    private String content;
    private String giftName;
    private int giftNumber;
    private String giftUrl;
    private long goldNum;
    private int price;
    /**
     * The receive* fields describe the other party and mirror the send* fields further down.
     */
    private String receiveAvatar;
    private int receiveGender;
    private String receiveNick;
    private long receiveUid;
    private long roomUid;
    private String sendAvatar;
    private int sendGender;
    private String sendNick;
    private long sendTime;
    private long sendUid;
    /**
     * Raw message type as received, returned unchanged by getType, while getItemType folds values
     * of zero or below into 1.
     */
    private int type;
    private int wealthLevel;

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getContent() {
        return content;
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

    /**
     * Computed on each call from type, so for example type 0 (the default when never set) or -2
     * gives 1 and type 2 gives 2. Every positive value passes through unchanged.
     */
    @Override
    public int getItemType() {
        return type <= 0 ? 1 : type;
    }

    public int getPrice() {
        return price;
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

    public long getSendTime() {
        return sendTime;
    }

    public long getSendUid() {
        return sendUid;
    }

    public int getType() {
        return type;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }


    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setPrice(int price) {
        this.price = price;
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

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }

    /**
     * Changing type also changes what getItemType reports on its next call, so set it before the
     * item is handed to a list.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }


}
