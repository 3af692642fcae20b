/*
 * Serializable record for one user entry in an auction list. It holds who the user is (uid, nick,
 * avatar, gender), the product id, the price and the creation time. Only plain getters and setters
 * are provided.
 */
package com.pelridor.xchat_core.room.auction.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; changing fields or
 * methods makes older serialized copies unreadable.
 */
public class AuctionListUserInfo implements Serializable {
    private String avatar;
    private long createTime;
    private int gender;
    private String nick;
    /**
     * Price is an int, while prodId and uid are longs.
     */
    private int price;
    private long prodId;

    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public int getPrice() {
        return price;
    }

    public long getProdId() {
        return prodId;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
