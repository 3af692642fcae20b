/*
 * Holds a flag for whether new users exist, plus one user's avatar, number, uid, url, content,
 * nick and gender. It is a Serializable holder with plain getters and setters and no Parcel
 * support. It has no toString, so logging shows only the class name and hash code.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;

public class NewUserData implements Serializable {
    private boolean hasNewUsers;
    private String avatar;
    /**
     * Declared long, while MomentBean stores erbanNo as an int, so moving a value from here into a
     * moment bean needs a narrowing cast.
     */
    private long erBanNo;
    private long uid;
    private String mxUrl;
    private String content;
    private String nick;
    private int gender;

    /**
     * Returns false until setHasNewUsers(true) is called.
     */
    public boolean isHasNewUsers() {
        return hasNewUsers;
    }

    public void setHasNewUsers(boolean hasNewUsers) {
        this.hasNewUsers = hasNewUsers;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getErBanNo() {
        return erBanNo;
    }

    public void setErBanNo(long erBanNo) {
        this.erBanNo = erBanNo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMxUrl() {
        return mxUrl;
    }

    public void setMxUrl(String mxUrl) {
        this.mxUrl = mxUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
