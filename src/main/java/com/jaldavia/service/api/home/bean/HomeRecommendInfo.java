/*
 * Describes one recommended room entry with its identifiers (uid, erbanNo, roomId), display
 * strings, counters and status values, each a plain field with matching accessors and no
 * validation. It extends HomeBaseMultiItem but pins getItemType to 3, so neither the inherited
 * itemType nor this class's own type field decides the row layout. The footer flags inherited from
 * the base class can still be set.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;

public class HomeRecommendInfo extends HomeBaseMultiItem implements Serializable {

    private int abChannelType;
    private String avatar;
    private String badge;
    private int calcSumDataIndex;
    private int count;
    private long erbanNo;
    /**
     * Boolean field that keeps the is prefix, while its accessors are isAttention and
     * setAttention, so the bean property is attention but the field name is isAttention.
     */
    private boolean isAttention;
    /**
     * Exposed through isIsExceptionClose and setIsExceptionClose, which keep the is prefix inside
     * the property name.
     */
    private boolean isExceptionClose;
    /**
     * Held as an int despite the is prefix, like isRecom below, and stored without any range check
     * or interpretation.
     */
    private int isPermitRoom;
    private int isRecom;
    private String meetingName;
    private int onlineNum;
    private long openTime;
    private int operatorStatus;
    private int recomSeq;
    private String roomDesc;
    private long roomId;
    private String roomTag;
    private int tagId;
    private String tagPict;
    private String title;
    /**
     * Independent of the list item type, because getItemType never reads this field.
     */
    private int type;
    private long uid;
    private boolean valid;

    public int getAbChannelType() {
        return abChannelType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBadge() {
        return badge;
    }

    public int getCalcSumDataIndex() {
        return calcSumDataIndex;
    }

    public int getCount() {
        return count;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getIsPermitRoom() {
        return isPermitRoom;
    }

    public int getIsRecom() {
        return isRecom;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public long getOpenTime() {
        return openTime;
    }

    public int getOperatorStatus() {
        return operatorStatus;
    }

    public int getRecomSeq() {
        return recomSeq;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomTag() {
        return roomTag;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagPict() {
        return tagPict;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isIsExceptionClose() {
        return isExceptionClose;
    }

    public boolean isValid() {
        return valid;
    }


    public void setAbChannelType(int abChannelType) {
        this.abChannelType = abChannelType;
    }

    /**
     * Drops the is prefix, unlike setIsExceptionClose, setIsPermitRoom and setIsRecom.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCalcSumDataIndex(int calcSumDataIndex) {
        this.calcSumDataIndex = calcSumDataIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setIsExceptionClose(boolean exceptionClose) {
        isExceptionClose = exceptionClose;
    }

    public void setIsPermitRoom(int permitRoom) {
        isPermitRoom = permitRoom;
    }

    public void setIsRecom(int recom) {
        isRecom = recom;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setOperatorStatus(int operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    public void setRecomSeq(int recomSeq) {
        this.recomSeq = recomSeq;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagPict(String tagPict) {
        this.tagPict = tagPict;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Always 3, which overrides the base class's stored itemType, so a setItemType call on this
     * object never changes the reported row type. These entries are what HomeAttentionBean groups
     * in its info list.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
