/*
 * Serializable bean carrying an account's token fields, a NetEase IM token and profile data: uid,
 * nick, number, avatar and a mobile flag. Getters and setters copy values without checks, so any
 * field may be null or zero until set, and toString prints every field.
 */
package com.pelridor.xchat_core.auth;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding or
 * changing fields makes copies serialized earlier fail to deserialize.
 */
public class AccountInfo implements Serializable {

    /**
     * Defaults to 0 until setUid is called.
     */
    private long uid;
    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * Kept as a String, so callers must parse it before any time arithmetic.
     */
    private String expires_in;
    private String scope;
    private String jti;
    private String nick;
    /**
     * Accessors are named getErBanNo and setErBanNo, so bean-style tools see a property erBanNo,
     * not erbanNo.
     */
    private int erbanNo;
    /**
     * Its getter is isHasMobile, so bean naming yields the property hasMobile.
     */
    private boolean hasMobile;
    private String avatar;
    private String netEaseToken;

    public String getAccess_token() {
        return access_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getErBanNo() {
        return erbanNo;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getJti() {
        return jti;
    }

    public String getNetEaseToken() {
        return netEaseToken;
    }

    public String getNick() {
        return nick;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getToken_type() {
        return token_type;
    }

    public long getUid() {
        return uid;
    }

    public boolean isHasMobile() {
        return hasMobile;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErBanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setHasMobile(boolean hasMobile) {
        this.hasMobile = hasMobile;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setNetEaseToken(String netEaseToken) {
        this.netEaseToken = netEaseToken;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Output order differs from the declaration order, with netEaseToken placed right after
        // access_token. nick is labelled nickName, and the int erbanNo is printed in quotes as
        // erBanNo.
        return "AccountInfo{" +
                "uid=" + uid +
                ", access_token='" + access_token + '\'' +
                ", netEaseToken='" + netEaseToken + '\'' +
                ", token_type='" + token_type + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", expires_in='" + expires_in + '\'' +
                ", scope='" + scope + '\'' +
                ", jti='" + jti + '\'' +
                ", nickName='" + nick + '\'' +
                ", erBanNo='" + erbanNo + '\'' +
                ", hasMobile=" + hasMobile +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
