/*
 * Holds one account's avatar, erbanNo, nick and uid as a mutable serializable record. It only
 * offers plain getters and setters with no checks, so strings stay null and uid stays zero until
 * they are set.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class AccountItem implements Serializable {
    /**
     * A fixed version stamp for Java serialization. If it changes, instances serialized earlier
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8881098699715139575L;

    private String avatar;
    private String erbanNo;
    private String nick;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public String getErbanNo() {
        return erbanNo;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErbanNo(String erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "ForgetBean{" +
                "avatar='" + avatar + '\'' +
                ", erbanNo='" + erbanNo + '\'' +
                ", nick='" + nick + '\'' +
                ", uid=" + uid +
                '}';
    }
}
