/*
 * Serializable record of a gift id and name, a magic name and URL, a message, a picture URL and
 * two nicknames. Each setter stores its value as given with no checks, so the Strings stay null
 * and giftId stays 0 until set. Nothing here derives one field from another; the message, for
 * example, is not built from the names.
 */
package com.pelridor.xchat_core.gift;

import java.io.Serializable;

public class MagicInfo implements Serializable {
    private int giftId;
    private String giftName;
    private String magicName;
    private String magicUrl;
    private String message;
    private String nick;
    /**
     * A field of its own here, read by getPicUrl. In GiftReceiveInfo the method of the same name
     * reads a field called giftPic.
     */
    private String picUrl;
    private String targetNick;


    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getMagicName() {
        return magicName;
    }

    public String getMagicUrl() {
        return magicUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getNick() {
        return nick;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setMagicName(String magicName) {
        this.magicName = magicName;
    }

    public void setMagicUrl(String magicUrl) {
        this.magicUrl = magicUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }
}
