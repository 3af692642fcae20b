/*
 * Holds one room entry of the list in the class comment: uid, title, avatar, tag picture, badge,
 * erbanNo and online count, each a plain field with a getter and setter and no checks.
 */
package com.jaldavia.service.api.user.gonghui;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 公会的牌照房间
 */
@DontProguardClass
public class GonghuiLicense {

    /**
     * uid and erbanNo are longs, matching the same fields in RoomInfo, so values can be copied
     * across without narrowing.
     */
    private long uid;
    private String title;
    private String avatar;
    private String tagPict;
    private String badge;
    private long erbanNo;
    /**
     * onlineNum is a snapshot as set; nothing here refreshes it.
     */
    private int onlineNum;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTagPict() {
        return tagPict;
    }

    public void setTagPict(String tagPict) {
        this.tagPict = tagPict;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }
}
