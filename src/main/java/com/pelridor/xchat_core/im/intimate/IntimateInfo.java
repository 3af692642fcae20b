/*
 * Serializable holder for the data of IntimateAttachment. Its accessors use Target names for the
 * bosomFriend fields, so setTargetUid writes bosomFriendUid. It has only plain getters and setters
 * with no checks.
 */
package com.pelridor.xchat_core.im.intimate;

import java.io.Serializable;

public class IntimateInfo implements Serializable {
    /**
     * Neither isIm nor bosomFriendErBanNo is packed or parsed by IntimateAttachment; both keep
     * whatever a caller sets.
     */
    private boolean isIm;
    private String nick;
    private int giftId;
    private long uid;
    private String giftName;
    private String tips;
    private long erBanNo;
    private String bosomFriendNick;
    private long bosomFriendErBanNo;
    // 对方uid
    private long bosomFriendUid;

    public long getErBanNo() {
        return erBanNo;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Reads bosomFriendNick. IntimateAttachment writes it under the key "bosomFriendNick".
     */
    public String getTargetNick() {
        return bosomFriendNick;
    }

    /**
     * The accessor pair for bosomFriendErBanNo uses the name TargetRrBanNo as it stands.
     */
    public long getTargetRrBanNo() {
        return bosomFriendErBanNo;
    }

    public long getTargetUid() {
        return bosomFriendUid;
    }

    public String getTips() {
        return tips;
    }

    public long getUid() {
        return uid;
    }

    public boolean isIm() {
        return isIm;
    }

    public void setErBanNo(long erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setIm(boolean im) {
        isIm = im;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTargetNick(String bosomFriendNick) {
        this.bosomFriendNick = bosomFriendNick;
    }

    public void setTargetRrBanNo(long bosomFriendErBanNo) {
        this.bosomFriendErBanNo = bosomFriendErBanNo;
    }

    public void setTargetUid(long bosomFriendUid) {
        this.bosomFriendUid = bosomFriendUid;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
