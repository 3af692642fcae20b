/*
 * Serializable holder for one record: who applied, with which gift and level, a state, a time and
 * text fields. It has only plain getters and setters with no checks. It uses int uids where the
 * other classes here use long ones.
 */
package com.pelridor.xchat_core.im.intimate;

import java.io.Serializable;

public class IntimateRecord implements Serializable {

    private String applyNick;
    /**
     * state and giftType are plain ints; no set of allowed codes is defined here.
     */
    private int state;
    private String content;
    private String topic;
    /**
     * time is a long, and no unit or epoch is fixed here.
     */
    private long time;
    private String giftName;
    private String tips;
    /**
     * Unlike the long uid fields elsewhere in this package, applyUid and bosomFriendUid are ints,
     * so they can hold values only up to 2147483647.
     */
    private int applyUid;
    private int bosomFriendUid;
    private String levelName;
    private int giftType;

    public String getApplyNick() {
        return applyNick;
    }

    public int getApplyUid() {
        return applyUid;
    }

    public int getBosomFriendUid() {
        return bosomFriendUid;
    }

    public String getContent() {
        return content;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public String getTips() {
        return tips;
    }

    public String getTopic() {
        return topic;
    }

    public void setApplyNick(String applyNick) {
        this.applyNick = applyNick;
    }

    public void setApplyUid(int applyUid) {
        this.applyUid = applyUid;
    }

    public void setBosomFriendUid(int bosomFriendUid) {
        this.bosomFriendUid = bosomFriendUid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
