/*
 * Serializable record of one dynamic entry, holding its content, id, topic and coordinate. It also
 * carries the author's profile values (avatar, nick, gender, charm and wealth levels) and counters
 * for comments and likes, all set and read only through setters and getters.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and copies serialized before the change then fail to read.
 */
public class FreshData implements Serializable {

    private String avatar;
    private int charmLevel;
    private int commentNum;
    private String coordinate;
    /**
     * Stored as a long and passed through unchanged; no unit or conversion is applied in this
     * class.
     */
    private long createTime;
    private String dynamicContent;
    /**
     * dynamicId is an int while uid and erBanNo are long, so a value from those fields cannot be
     * assigned here without a narrowing cast.
     */
    private int dynamicId;
    private long erBanNo;
    private int gender;
    private int likesNum;
    private String nick;
    /**
     * topicId is a String, not a number, so it compares by text: an id of "07" differs from "7".
     */
    private String topicId;
    private String topicTitle;
    private long uid;
    private int wealthLevel;

    public String getAvatar() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public long getErBanNo() {
        return erBanNo;
    }

    public int getGender() {
        return gender;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getNick() {
        return nick;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public long getUid() {
        return uid;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setErBanNo(long erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
