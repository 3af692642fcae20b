/*
 * Carries one gift entry for a user: gift id, name, picture URL, a receive count and the uid it
 * belongs to, with plain getters and setters and no validation.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

public class GiftWallInfo implements Serializable {

    private int giftId;
    private String giftName;
    private String picUrl;
    /**
     * Stored exactly as passed to setReciveCount, with no check against negative values; it stays
     * 0 until set.
     */
    private int reciveCount;
    private long uid;

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReciveCount() {
        return reciveCount;
    }

    public long getUid() {
        return uid;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReciveCount(int reciveCount) {
        this.reciveCount = reciveCount;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
