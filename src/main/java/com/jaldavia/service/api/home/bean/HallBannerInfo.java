/*
 * Serializable holder pairing a list of banners with a list of recommended rooms, each element a
 * nested static bean that has only accessors. The two lists are independent: nothing here links a
 * banner to a room or sorts either list. A RecommendRoomsBean can hold another RecommendRoomsBean
 * in userInRoom, so a room entry may carry a nested entry of the same type.
 */
package com.jaldavia.service.api.home.bean;

import java.io.Serializable;
import java.util.List;

public class HallBannerInfo implements Serializable {

    /**
     * Stays null until set. The getters return this same list object, so a caller that changes the
     * returned list changes the bean's contents.
     */
    private List<BannersBean> banners;
    private List<RecommendRoomsBean> recommendRooms;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<RecommendRoomsBean> getRecommendRooms() {
        return recommendRooms;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public void setRecommendRooms(List<RecommendRoomsBean> recommendRooms) {
        this.recommendRooms = recommendRooms;
    }

    /**
     * One banner entry with an id and name, a picture string, a seqNo, an isNewUser int, and a
     * skipType paired with a skipUri; no value is checked or derived here.
     */
    public static class BannersBean implements Serializable {

        private int bannerId;
        private String bannerName;
        private String bannerPic;
        /**
         * An int rather than a boolean, so any value, not only 0 or 1, passes through unchanged.
         */
        private int isNewUser;
        /**
         * Kept as received; this class does not sort banners by seqNo, so any ordering has to come
         * from the caller or from the order in which the list was filled.
         */
        private int seqNo;
        /**
         * skipType and skipUri are stored independently; nothing here requires skipUri to be set
         * for any particular skipType.
         */
        private int skipType;
        private String skipUri;

        public int getBannerId() {
            return bannerId;
        }

        public String getBannerName() {
            return bannerName;
        }

        public String getBannerPic() {
            return bannerPic;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public int getSkipType() {
            return skipType;
        }

        public String getSkipUri() {
            return skipUri;
        }

        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        public void setBannerName(String bannerName) {
            this.bannerName = bannerName;
        }

        public void setBannerPic(String bannerPic) {
            this.bannerPic = bannerPic;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public void setSkipUri(String skipUri) {
            this.skipUri = skipUri;
        }
    }

    /**
     * One recommended room entry with room, owner and tag fields. isRecom (an int) and isRecommend
     * (a boolean) are separate fields, and neither is derived from the other.
     */
    public static class RecommendRoomsBean implements Serializable {
        private int abChannelType;
        private String avatar;
        private String backPic;
        private String badge;
        private int calcSumDataIndex;
        private int count;
        /**
         * erbanNo here, and uid further down, are int, while HallRoomBean holds both as long;
         * moving a value from there into this class needs a cast that keeps only the low 32 bits.
         */
        private int erbanNo;
        private int factor;
        private int gender;
        private int isPermitRoom;
        private int isRecom;
        private boolean isRecommend;
        private String meetingName;
        private String nick;
        private int officeUser;
        private int onlineNum;
        /**
         * openTime is the only long field in this entry; it is passed through with no unit applied
         * here.
         */
        private long openTime;
        private int operatorStatus;
        private String roomDesc;
        private int roomId;
        private String roomPwd;
        private String roomTag;
        private int seqNo;
        private int tagId;
        private String tagPict;
        private String title;
        private int type;
        private int uid;
        /**
         * Self-typed field: an entry can hold another RecommendRoomsBean, which can hold another
         * in turn. Java serialization follows the chain and records a repeated reference only
         * once, so a loop back to the same object does not recurse forever.
         */
        private RecommendRoomsBean userInRoom;
        private boolean valid;
        public int getAbChannelType() {
            return abChannelType;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackPic() {
            return backPic;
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

        public int getErbanNo() {
            return erbanNo;
        }

        public int getFactor() {
            return factor;
        }

        public int getGender() {
            return gender;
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

        public String getNick() {
            return nick;
        }

        public int getOfficeUser() {
            return officeUser;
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

        public String getRoomDesc() {
            return roomDesc;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomPwd() {
            return roomPwd;
        }

        public String getRoomTag() {
            return roomTag;
        }

        public int getSeqNo() {
            return seqNo;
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

        public int getUid() {
            return uid;
        }

        public RecommendRoomsBean getUserInRoom() {
            return userInRoom;
        }

        /**
         * The field is named isRecommend, but the accessors are isRecommend and setRecommend, so
         * JavaBeans-style tools see a property named recommend, while tools that read fields
         * directly see isRecommend.
         */
        public boolean isRecommend() {
            return isRecommend;
        }

        public boolean isValid() {
            return valid;
        }

        public void setAbChannelType(int abChannelType) {
            this.abChannelType = abChannelType;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackPic(String backPic) {
            this.backPic = backPic;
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

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public void setFactor(int factor) {
            this.factor = factor;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIsPermitRoom(int isPermitRoom) {
            this.isPermitRoom = isPermitRoom;
        }

        public void setIsRecom(int isRecom) {
            this.isRecom = isRecom;
        }

        public void setMeetingName(String meetingName) {
            this.meetingName = meetingName;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setOfficeUser(int officeUser) {
            this.officeUser = officeUser;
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

        /**
         * Writes the isRecommend field; because the parameter is named recommend, the assignment
         * needs no this prefix.
         */
        public void setRecommend(boolean recommend) {
            isRecommend = recommend;
        }

        public void setRoomDesc(String roomDesc) {
            this.roomDesc = roomDesc;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomPwd(String roomPwd) {
            this.roomPwd = roomPwd;
        }

        public void setRoomTag(String roomTag) {
            this.roomTag = roomTag;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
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

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserInRoom(RecommendRoomsBean userInRoom) {
            this.userInRoom = userInRoom;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }
}
