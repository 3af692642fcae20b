/*
 * Plain serializable value holder for one gift box entry: the box name and type, the gift's id,
 * name, image URL, gold price, level and count, plus sender and target nicknames and a boolean
 * flag. Each field has one unchecked getter and setter, so strings stay null and numbers stay zero
 * until set.
 */
package com.pelridor.xchat_core.gift;

import java.io.Serializable;

/**
 * Implements Serializable and holds only primitives and Strings, so the whole object can go
 * through Java serialization without extra work.
 */
public class GiftBoxInfo implements Serializable {
    private String giftBoxName;
    //礼物盒的type
    private int giftBoxType;
    private int count;
    private String giftName;
    private int giftId;
    private int goldPrice;
    private int experLevel;
    private String giftUrl;

    //是否赠送全麦的礼物
    private boolean isFull;

    //目标昵称
    private String targetNick; 
    //赠送人昵称
    private String nick;

    public int getCount() {
        return count;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public String getGiftBoxName() {
        return giftBoxName;
    }

    public int getGiftBoxType() {
        return giftBoxType;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public String getNick() {
        return nick;
    }

    public String getTargetNick() {
        return targetNick;
    }

    /**
     * The getter keeps the field name after the is prefix, so JavaBeans tools read the boolean
     * property as isFull, matching setIsFull.
     */
    public boolean isIsFull() {
        return isFull;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setGiftBoxName(String giftBoxName) {
        this.giftBoxName = giftBoxName;
    }

    public void setGiftBoxType(int giftBoxType) {
        this.giftBoxType = giftBoxType;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }
}
