/*
 * Carries the account data held after login as a serializable bean of plain getters and setters,
 * with no validation or derived values. Primitive fields default to 0 or false until set, while
 * the String fields stay null.
 */
package com.jaldavia.service.api.user.login;

import java.io.Serializable;

/**
 * bean信息,登录完成.
 */
public class UserAccount implements Serializable {
    private String avatar;

    /**
     * Kept as a primitive long, so an account built without it reports 0 rather than null.
     */
    private long erBanNo;

    private String nick;

    /**
     * Stays 0 unless setRoomUid is called, and toString leaves it out.
     */
    private long roomUid;

    private String token;

    /**
     * A freshly built bean holds 0 here until setUid runs.
     */
    private long uid;

    private String tokenHead;

    /**
     * Defaults to false, so a bean filled without this flag reads false from isHasMobile.
     */
    private boolean hasMobile;

    private String fakeToken;

    /**
     * Also not printed by toString.
     */
    private boolean hasNews;

    /**
     * 网易IM token
     */
    private String netEaseToken;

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

    public String getFakeToken() {
        return fakeToken;
    }

    public void setFakeToken(String fakeToken) {
        this.fakeToken = fakeToken;
    }

    public String getNetEaseToken() {
        return netEaseToken;
    }

    public void setNetEaseToken(String netEaseToken) {
        this.netEaseToken = netEaseToken;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenHead() {
        return tokenHead;
    }

    public void setTokenHead(String tokenHead) {
        this.tokenHead = tokenHead;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean isHasMobile() {
        return hasMobile;
    }

    public void setHasMobile(boolean hasMobile) {
        this.hasMobile = hasMobile;
    }

    public boolean isHasNews() {
        return hasNews;
    }

    public void setHasNews(boolean hasNews) {
        this.hasNews = hasNews;
    }

    /**
     * Builds the text by concatenation, so null String fields print as the word null; roomUid and
     * hasNews are omitted, so two accounts differing only in them print the same.
     */
    @Override
    public String toString() {
        return "UserAccount{" +
                "avatar='" + avatar + '\'' +
                ", erBanNo=" + erBanNo +
                ", nick='" + nick + '\'' +
                ", uid=" + uid +
                ", token='" + token + '\'' +
                ", tokenHead='" + tokenHead + '\'' +
                ", fakeToken='" + fakeToken + '\'' +
                ", hasMobile=" + hasMobile +
                ", netEaseToken='" + netEaseToken + '\'' +
                '}';
    }
}
