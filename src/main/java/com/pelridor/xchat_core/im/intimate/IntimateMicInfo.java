/*
 * Serializable holder for the ten values of IntimateMicAttachment, with plain getters and setters
 * and no checks. Each of avatar, nick, erBanNo and uid has a bosomFriend-prefixed counterpart.
 * svgUrl and content stand alone and have no paired field.
 */
package com.pelridor.xchat_core.im.intimate;

import java.io.Serializable;

public class IntimateMicInfo implements Serializable {

    private String avatar;
    private String nick;
    private String bosomFriendAvatar;
    /**
     * The long ids default to 0 and the strings to null. IntimateMicAttachment copies every field
     * under a key that matches its name.
     */
    private long bosomFriendErBanNo;
    private String bosomFriendNick;
    private long bosomFriendUid;
    private long erBanNo;
    /**
     * This URL and content are packed and parsed like the other fields; nothing here reads them
     * further.
     */
    private String svgUrl;
    private long uid;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public String getBosomFriendAvatar() {
        return bosomFriendAvatar;
    }

    public long getBosomFriendErBanNo() {
        return bosomFriendErBanNo;
    }

    public String getBosomFriendNick() {
        return bosomFriendNick;
    }

    public long getBosomFriendUid() {
        return bosomFriendUid;
    }

    public String getContent() {
        return content;
    }

    public long getErBanNo() {
        return erBanNo;
    }

    public String getNick() {
        return nick;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBosomFriendAvatar(String bosomFriendAvatar) {
        this.bosomFriendAvatar = bosomFriendAvatar;
    }

    public void setBosomFriendErBanNo(long bosomFriendErBanNo) {
        this.bosomFriendErBanNo = bosomFriendErBanNo;
    }

    public void setBosomFriendNick(String bosomFriendNick) {
        this.bosomFriendNick = bosomFriendNick;
    }

    public void setBosomFriendUid(long bosomFriendUid) {
        this.bosomFriendUid = bosomFriendUid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setErBanNo(long erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
