/*
 * Holds one moment record as a mutable bean with the same post, media, topic and counter fields as
 * ZoneLatesOneInfo, but without avatar, nick, gender, erbanNo, fansFlag or num. Setters store
 * values as given and getters return them unchanged; nothing is validated or computed.
 */
package com.pelridor.xchat_core.find.family.bean;

import java.util.List;

/**
 * Unset fields keep Java defaults: 0 for the ints, false for likeFlag, and null for the strings
 * and for momentsPics.
 */
public class ZoneMomentsInfo {
    private int comments;
    private String content;
    private String createTime;
    private int id;
    private boolean likeFlag;
    private int likes;
    private String location;
    private int privacyType;
    private String showTimeText;
    private int state;
    /**
     * tape and tapeDuration are set independently: setting one never updates the other, so keeping
     * them consistent is up to the caller.
     */
    private String tape;
    private int tapeDuration;
    private int topicId;
    private String topicTitle;
    private int type;
    private int uid;
    private List<MomentsPicsBean> momentsPics;

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the held list reference rather than a copy, so callers that edit it change this
     * object; it is null until setMomentsPics runs.
     */
    public List<MomentsPicsBean> getMomentsPics() {
        return momentsPics;
    }

    public int getPrivacyType() {
        return privacyType;
    }

    public String getShowTimeText() {
        return showTimeText;
    }

    public int getState() {
        return state;
    }

    public String getTape() {
        return tape;
    }

    public int getTapeDuration() {
        return tapeDuration;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    /**
     * likeFlag is the only boolean here and is read through the is-prefixed getter, not
     * getLikeFlag.
     */
    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Stores the given reference as is, so the bean and the caller share one list afterwards.
     */
    public void setMomentsPics(List<MomentsPicsBean> momentsPics) {
        this.momentsPics = momentsPics;
    }

    public void setPrivacyType(int privacyType) {
        this.privacyType = privacyType;
    }

    public void setShowTimeText(String showTimeText) {
        this.showTimeText = showTimeText;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTape(String tape) {
        this.tape = tape;
    }

    public void setTapeDuration(int tapeDuration) {
        this.tapeDuration = tapeDuration;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Builds a single-line debug string under the class name and quotes the string fields, so a
     * null string shows as content='null'. momentsPics prints through List.toString, so each
     * picture bean adds its own toString output.
     */
    @Override
    public String toString() {
        return "ZoneMomentsInfo{" +
                "comments=" + comments +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id=" + id +
                ", likeFlag=" + likeFlag +
                ", likes=" + likes +
                ", location='" + location + '\'' +
                ", privacyType=" + privacyType +
                ", showTimeText='" + showTimeText + '\'' +
                ", state=" + state +
                ", tape='" + tape + '\'' +
                ", topicId=" + topicId +
                ", topicTitle='" + topicTitle + '\'' +
                ", type=" + type +
                ", uid=" + uid +
                ", momentsPics=" + momentsPics +
                '}';
    }
}
