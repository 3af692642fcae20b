/*
 * Holds one invited-user record as plain mutable state: six fields with a getter and setter each,
 * no validation and no derived values.
 */
package com.jaldavia.service.api.user.bean.invite;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class InviteUser {
    private String avatar;
    /**
     * createTime is a long here, unlike the String createTime in InviteCountBean, so the two
     * invite beans cannot share time-handling code as they stand.
     */
    private long createTime;
    private long erBanNo;
    /**
     * gender is a bare int with no range check; unset it reads 0.
     */
    private int gender;
    private String nick;
    private long uid;

    public String getAvatar() {
        return this.avatar;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public long getErBanNo() {
        return this.erBanNo;
    }

    public int getGender() {
        return this.gender;
    }

    public String getNick() {
        return this.nick;
    }

    public long getUid() {
        return this.uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setErBanNo(long erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
