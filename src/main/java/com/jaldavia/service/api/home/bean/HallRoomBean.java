/*
 * Serializable room entry that also takes part in a multi-item scheme through HomeBaseMultiItem,
 * reporting a fixed item type from getItemType. Otherwise it holds room, owner, score and count
 * values plus a list of InfoUsers entries, each with an avatar, a nick and ids, all set and read
 * through accessors.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;
import java.util.List;

public class HallRoomBean extends HomeBaseMultiItem implements Serializable {
    private String avatar;
    private String badge;
    private int calcSumDataIndex;
    private String content;
    private int count;
    /**
     * erbanNo, roomId and uid are long here, unlike the int ids in
     * HallBannerInfo.RecommendRoomsBean.
     */
    private long erbanNo;
    private int gender;
    /**
     * Stays null until setInfoUsers is called; the getter returns this same list object, so edits
     * through it change the bean.
     */
    private List<InfoUsers> infoUsers;
    private int isPermitRoom;
    private int isRecom;
    private String nick;
    private int onlineNum;
    private int operatorStatus;
    /**
     * recomSeq and isRecom are stored separately, and this class neither sorts nor filters on
     * either.
     */
    private int recomSeq;
    private String roomDesc;
    private long roomId;
    private String roomTag;
    /**
     * score is the only floating-point field; it is stored as a double and passed through
     * unchanged.
     */
    private double score;
    private int tagId;
    private String tagPict;
    private String title;
    private int type;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public String getBadge() {
        return badge;
    }

    public int getCalcSumDataIndex() {
        return calcSumDataIndex;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getGender() {
        return gender;
    }

    public List<InfoUsers> getInfoUsers() {
        return infoUsers;
    }

    public int getIsPermitRoom() {
        return isPermitRoom;
    }

    public int getIsRecom() {
        return isRecom;
    }

    public String getNick() {
        return nick;
    }

    public int getOnlineNum() {
        return onlineNum;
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

    public double getScore() {
        return score;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCalcSumDataIndex(int calcSumDataIndex) {
        this.calcSumDataIndex = calcSumDataIndex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInfoUsers(List<InfoUsers> infoUsers) {
        this.infoUsers = infoUsers;
    }

    public void setIsPermitRoom(int isPermitRoom) {
        this.isPermitRoom = isPermitRoom;
    }

    public void setIsRecom(int isRecom) {
        this.isRecom = isRecom;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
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

    public void setScore(double score) {
        this.score = score;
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

    /**
     * Returns the constant 1 for every instance regardless of field values, so any code that
     * switches on getItemType handles each HallRoomBean the same way.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Per-user entry inside infoUsers. Its erBanNo and uid are int, while the outer room keeps
     * erbanNo and uid as long, so copying an outer value into it needs a narrowing cast.
     */
    public static class InfoUsers {

        private String avatar;
        /**
         * defUse is a raw int kept as received; nothing in this class interprets it.
         */
        private int defUse;
        private int erBanNo;
        private String nick;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public int getDefUse() {
            return defUse;
        }

        public int getErBanNo() {
            return erBanNo;
        }

        public String getNick() {
            return nick;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDefUse(int defUse) {
            this.defUse = defUse;
        }

        public void setErBanNo(int erBanNo) {
            this.erBanNo = erBanNo;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
