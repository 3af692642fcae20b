/*
 * Plain holder for a user profile as the server returns it, serializable, with getters and setters
 * that do no checks. UserCoreImpl reads it to build a profile update request and keys its cache by
 * getUid. A uid of 0 or less therefore keeps a profile out of that cache. The photo list uses
 * Realm's RealmList type rather than a plain List.
 */
package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;
import io.realm.RealmList;

/**
 * 用户资料（服务端 user/get 等接口返回的 JSON）
 */
public class UserInfo implements Serializable {

    /**
     * UserCoreImpl compares this with the current uid to choose between the login profile and its
     * cache.
     */
    private long uid;
    private long erbanNo;
    private String nick;
    /**
     * Sent on update only when non-null, while the other text fields are sent even when null.
     */
    private String avatar;
    private int gender;
    /**
     * birth and birthStr are independent; setting one does not change the other, and the update
     * request sends only birthStr.
     */
    private long birth;
    private String birthStr;
    private String region;
    private String userDesc;
    /**
     * Sent under the request key signture by UserCoreImpl; renaming the field alone would not
     * change that key.
     */
    private String signture;
    private String userVoice;
    /**
     * UserCoreImpl sends voiceDura only when userVoice is non-null, so a duration set without a
     * clip is not sent.
     */
    private int voiceDura;
    private String phone;
    private String shareCode;
    /**
     * Levels and counts are stored as received; nothing here derives them.
     */
    private int experLevel;
    private int charmLevel;
    private int fansNum;
    private int followNum;
    private int visitNum;
    private String headwearUrl;
    private String headwearVggUrl;
    private String labelUrl;
    private String iconUrl;
    private String roomPicUrl;
    private boolean hasPretty;
    private boolean hasAuthentication;
    /**
     * Never initialized here, so it stays null until set.
     */
    private RealmList<UserPhoto> privatePhoto;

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

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getBirthStr() {
        return birthStr;
    }

    public void setBirthStr(String birthStr) {
        this.birthStr = birthStr;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getSignture() {
        return signture;
    }

    public void setSignture(String signture) {
        this.signture = signture;
    }

    public String getUserVoice() {
        return userVoice;
    }

    public void setUserVoice(String userVoice) {
        this.userVoice = userVoice;
    }

    public int getVoiceDura() {
        return voiceDura;
    }

    public void setVoiceDura(int voiceDura) {
        this.voiceDura = voiceDura;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    public String getHeadwearVggUrl() {
        return headwearVggUrl;
    }

    public void setHeadwearVggUrl(String headwearVggUrl) {
        this.headwearVggUrl = headwearVggUrl;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRoomPicUrl() {
        return roomPicUrl;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public boolean isHasPretty() {
        return hasPretty;
    }

    public void setHasPretty(boolean hasPretty) {
        this.hasPretty = hasPretty;
    }

    public boolean isHasAuthentication() {
        return hasAuthentication;
    }

    public void setHasAuthentication(boolean hasAuthentication) {
        this.hasAuthentication = hasAuthentication;
    }

    public RealmList<UserPhoto> getPrivatePhoto() {
        return privatePhoto;
    }

    public void setPrivatePhoto(RealmList<UserPhoto> privatePhoto) {
        this.privatePhoto = privatePhoto;
    }

    @Override
    public String toString() {
        // Prints only uid, erbanNo and nick, so the log text leaves out phone and other profile
        // fields.
        return "UserInfo{uid=" + uid + ", erbanNo=" + erbanNo + ", nick='" + nick + "'}";
    }
}
