/*
 * Holds one follower record (numeric uid, nick, avatar, gender code, erbanNo, and valid and friend
 * flags) and also implements NimUserInfo, so the same object can be passed wherever that interface
 * is expected. The interface methods come from the stored fields: the account is the uid as text,
 * the name is the nick, and the int gender code is mapped to a GenderEnum. Email, birthday,
 * mobile, signature and both extension getters return null.
 */
package com.pelridor.xchat_core.user.bean;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.Map;

public class FansInfo implements Serializable, NimUserInfo {


    private long uid;
    private boolean valid;
    private String avatar;
    private String nick;
    private boolean isMyFriend;

    private int gender;
    private long erbanNo;

    /**
     * Renders the uid in decimal, so uid 10086 gives "10086" and an unset uid gives "0".
     */
    @Override
    public String getAccount() {
        return String.valueOf(uid);
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the same nick field as getNick, so setNick changes both.
     */
    @Override
    public String getName() {
        return nick;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    public boolean isMyFriend() {
        return isMyFriend;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * The bean property is myFriend while the backing field is isMyFriend.
     */
    public void setMyFriend(boolean myFriend) {
        isMyFriend = myFriend;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }


    @Override
    public String toString() {
        return "FansInfo{" +
                "uid=" + uid +
                ", valid=" + valid +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", isMyFriend=" + isMyFriend +
                ", gender=" + gender +
                ", erbanNo=" + erbanNo +
                '}';
    }


    /**
     * Returns null rather than an empty map, so callers must check for null before reading
     * entries.
     */
    @Override
    public Map<String, Object> getExtensionMap() {
        return null;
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

    /**
     * Code 1 gives MALE and 2 gives FEMALE; any other value, including the default 0, gives
     * UNKNOWN.
     */
    @Override
    public GenderEnum getGenderEnum() {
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
    public String getSignature() {
        return null;
    }
}
