/*
 * A mutable, Serializable record of one user, by uid, nick and avatar, together with an svgUrl,
 * content text and a long timestamp. Each getter and setter reads or stores its field unchanged.
 */
package com.pelridor.xchat_core.pk.bean;

import java.io.Serializable;

public class PkWin implements Serializable {
    /**
     * uid is a primitive long, so it reads 0 rather than null when never set.
     */
    private long uid;
    private String nick;
    private String svgUrl;
    private String avatar;
    private String content;
    /**
     * timestamp also defaults to 0 when unset, while the String fields default to null. Callers
     * need a different empty check for each kind.
     */
    private long timestamp;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
