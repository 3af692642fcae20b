/*
 * Serializable bean that holds one prize record in plain fields with getters and setters: gift id,
 * name, image URL, gold price, count, item type, a nick and a uid. No setter checks its input.
 */
package com.pelridor.xchat_core.im.prize;

import java.io.Serializable;

public class PrizeData implements Serializable {

    /**
     * Fields left unset keep Java defaults: 0 for the numbers, false for isFull and null for the
     * strings.
     */
    private int count;
    private int giftId;
    private String giftName;
    private String giftUrl;
    private int goldPrice;
    private boolean isFull;
    private int itemType;
    private String nick;
    /**
     * uid is a long, while every other numeric field is an int.
     */
    private long uid;

    public int getCount() {
        return count;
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

    public int getItemType() {
        return itemType;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Under JavaBeans naming, stripping the is and set prefixes from isIsFull and setIsFull gives
     * the property name isFull, the same as the field.
     */
    public boolean isIsFull() {
        return isFull;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
