/*
 * Collects the values for one outgoing moment: its text, an optional forward target, a location, a
 * visibility setting, one attachment type and duration, an attachment payload held as a single
 * string, and a topic. It is a plain Serializable holder with no Parcel support and no validation.
 * Each field starts at null or zero until its setter runs.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;

public class MomentForm implements Serializable {
    private String content;
    /**
     * An int flag rather than a boolean, and nothing here limits it to 0 or 1.
     */
    private int isForward;
    /**
     * Declared long, as is topicId, while MomentBean stores both as int. Copying from a bean
     * widens without loss, but copying back needs a narrowing cast that drops the high 32 bits.
     */
    private long forwardId;
    private String location;
    private long uid;
    private int seeType;
    private int attachmentType;
    private int attachmentOnTime;
    /**
     * A single String, so the caller must encode any set of attachments into it before sending.
     */
    private String dynamicAttachment;
    private long topicId;

    public int getAttachmentOnTime() {
        return attachmentOnTime;
    }

    public void setAttachmentOnTime(int attachmentOnTime) {
        this.attachmentOnTime = attachmentOnTime;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsForward() {
        return isForward;
    }

    public void setIsForward(int isForward) {
        this.isForward = isForward;
    }

    public long getForwardId() {
        return forwardId;
    }

    public void setForwardId(long forwardId) {
        this.forwardId = forwardId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSeeType() {
        return seeType;
    }

    public void setSeeType(int seeType) {
        this.seeType = seeType;
    }

    public String getDynamicAttachment() {
        return dynamicAttachment;
    }

    public void setDynamicAttachment(String dynamicAttachment) {
        this.dynamicAttachment = dynamicAttachment;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * Lists all ten fields and quotes the three string values.
     */
    @Override
    public String toString() {
        return "MomentForm{" +
                "content='" + content + '\'' +
                ", isForward=" + isForward +
                ", forwardId=" + forwardId +
                ", location='" + location + '\'' +
                ", uid=" + uid +
                ", seeType=" + seeType +
                ", attachmentType=" + attachmentType +
                ", attachmentOnTime=" + attachmentOnTime +
                ", dynamicAttachment='" + dynamicAttachment + '\'' +
                ", topicId=" + topicId +
                '}';
    }
}
