/*
 * Holds one followed user and adapts it to the NIM SDK NimUserInfo interface, so the entry can be
 * used where the SDK expects user info. The account is the uid as text, the name is the nick, and
 * gender maps from the server's integer code. Every other profile field of the interface returns
 * null.
 */
package com.pelridor.xchat_core.user.bean;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * 关注列表中的一项
 */
public class AttentionInfo implements Serializable, NimUserInfo {

    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    private int gender;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public String getAccount() {
        // Example: uid 1024 gives account "1024", and uid 0 gives "0".
        return String.valueOf(uid);
    }

    @Override
    public String getName() {
        return nick;
    }

    @Override
    public String getSignature() {
        return null;
    }

    @Override
    public GenderEnum getGenderEnum() {
        // Code 1 is male and 2 is female; 0 and any other value fall to UNKNOWN.
        switch (gender) {
            case 1:
                return GenderEnum.MALE;
            case 2:
                return GenderEnum.FEMALE;
            default:
                return GenderEnum.UNKNOWN;
        }
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getBirthday() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getExtension() {
        return null;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        return null;
    }
}
