/*
 * Holds one moment record, its attachment list and an optional nested forwarded moment. It moves
 * between Android components through a Parcel and between JVM objects through Java serialization.
 * writeToParcel and the Parcel constructor must stay in lockstep: both walk the same thirty-one
 * fields in the same order. CREATOR is the entry point that rebuilds an instance from that stream.
 * AttachmentsBean follows the same pattern for each list element, and a forwarded moment is
 * parcelled recursively through the same methods.
 */
package com.jaldavia.service.api.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is private and reached through a getter and setter, and no setter validates, so a
 * bean can hold any combination of values. The no-argument constructor leaves the strings, the
 * list and the forwarded moment null, and the numbers and booleans zero or false.
 */
public class MomentBean implements Serializable, Parcelable {

    private String avatar;
    private int comments;
    private String content;
    private long createTime;
    private int dynamicId;
    private int erbanNo;
    private boolean fansFlag;
    private int forwardFlag;
    private int forwardId;
    private int gender;
    private boolean likeFlag;
    private int likes;
    private String location;
    private String nickName;
    private int privacyType;
    private String showTimeText;
    private int topicId;
    private String topicTitle;
    private long uid;
    /**
     * May be null. It travels through the parcel as a typed list, so a null list comes back null
     * and an empty list comes back empty.
     */
    private List<AttachmentsBean> attachments;
    /**
     * A full MomentBean in its own right, so it can carry its own forwardObjec. Parcelling follows
     * that chain one level per nested object until it reaches a null link.
     */
    private MomentBean forwardObjec;
    private int userCharm;
    private int userLevel;

    /**
     * likesNum, commentNum, coordinate, nick and dynamicContent are stored separately from likes,
     * comments, location, nickName and content. No code here copies one into the other, so a
     * caller must read whichever field its data source filled.
     */
    private int likesNum;
    private int commentNum;
    private String coordinate;

    private String nick;
    private String dynamicContent;

    /**
     * Stored as the raw int so it parcels unchanged; only getIsTop interprets it.
     */
    private int isTop;

    private int isofficial;
    private String officialImgUrl;

    public MomentBean() {
    }
    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * Only the value 1 counts as true; 0, 2 or any other number returns false. No getter returns
     * the raw int.
     */
    public boolean getIsTop() {
        return isTop == 1;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }


    public String getOfficialImgUrl() {
        return officialImgUrl;
    }

    public void setOfficialImgUrl(String officialImgUrl) {
        this.officialImgUrl = officialImgUrl;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public boolean isFansFlag() {
        return fansFlag;
    }

    public void setFansFlag(boolean fansFlag) {
        this.fansFlag = fansFlag;
    }

    public int getForwardFlag() {
        return forwardFlag;
    }

    public void setForwardFlag(int forwardFlag) {
        this.forwardFlag = forwardFlag;
    }

    public int getForwardId() {
        return forwardId;
    }

    public void setForwardId(int forwardId) {
        this.forwardId = forwardId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPrivacyType() {
        return privacyType;
    }

    public void setPrivacyType(int privacyType) {
        this.privacyType = privacyType;
    }

    public String getShowTimeText() {
        return showTimeText;
    }

    public void setShowTimeText(String showTimeText) {
        this.showTimeText = showTimeText;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public MomentBean getForwardObjec() {
        return forwardObjec;
    }

    public void setForwardObjec(MomentBean forwardObjec) {
        this.forwardObjec = forwardObjec;
    }

    public int getUserCharm() {
        return userCharm;
    }

    public void setUserCharm(int userCharm) {
        this.userCharm = userCharm;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Same rule as getIsTop: it returns true only when the stored int equals 1, so after
     * setIsofficial(2) it returns false.
     */
    public boolean getIsofficial() {
        return isofficial == 1;
    }

    public void setIsofficial(int isofficial) {
        this.isofficial = isofficial;
    }


    /**
     * Prints only the fields from avatar through userLevel; attachments and the forwarded moment
     * are expanded through their own toString. Fields declared after userLevel are not printed,
     * and createTime is quoted even though it is a long.
     */
    @Override
    public String toString() {
        return "MomentBean{" +
                "avatar='" + avatar + '\'' +
                ", comments=" + comments +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", dynamicId=" + dynamicId +
                ", erbanNo=" + erbanNo +
                ", fansFlag=" + fansFlag +
                ", forwardFlag=" + forwardFlag +
                ", forwardId=" + forwardId +
                ", gender=" + gender +
                ", likeFlag=" + likeFlag +
                ", likes=" + likes +
                ", location='" + location + '\'' +
                ", nickName='" + nickName + '\'' +
                ", privacyType=" + privacyType +
                ", showTimeText='" + showTimeText + '\'' +
                ", topicId=" + topicId +
                ", topicTitle='" + topicTitle + '\'' +
                ", uid=" + uid +
                ", attachments=" + attachments +
                ", forwardObjec=" + forwardObjec +
                ", userCharm=" + userCharm +
                ", userLevel=" + userLevel +
                '}';
    }

    /**
     * Rebuilds a bean from a Parcel filled by writeToParcel. Each read must match the write at the
     * same position in type and order, because a Parcel stores no field names. A single mismatch
     * shifts every later value.
     */
    protected MomentBean(Parcel in) {
        avatar = in.readString();
        comments = in.readInt();
        content = in.readString();
        createTime = in.readLong();
        dynamicId = in.readInt();
        erbanNo = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 or 0 byte that writeToParcel writes.
        fansFlag = in.readByte() != 0;
        forwardFlag = in.readInt();
        forwardId = in.readInt();
        gender = in.readInt();
        likeFlag = in.readByte() != 0;
        likes = in.readInt();
        location = in.readString();
        nickName = in.readString();
        privacyType = in.readInt();
        showTimeText = in.readString();
        topicId = in.readInt();
        topicTitle = in.readString();
        uid = in.readLong();
        // Builds each element with the AttachmentsBean CREATOR; a list written as null is read
        // back as null.
        attachments = in.createTypedArrayList(AttachmentsBean.CREATOR);
        // The class loader lets Parcel instantiate the class whose name writeParcelable recorded.
        // A forwarded moment written as null reads back as null.
        forwardObjec = in.readParcelable(MomentBean.class.getClassLoader());
        userCharm = in.readInt();
        userLevel = in.readInt();
        // The fields declared after userLevel are read from here on. They must stay after
        // userLevel, because writeToParcel writes them at that point.
        likesNum = in.readInt();
        commentNum = in.readInt();
        isTop = in.readInt();
        isofficial = in.readInt();
        officialImgUrl = in.readString();
        coordinate = in.readString();
        nick = in.readString();
        dynamicContent = in.readString();
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them, so a field added
     * here must be added at the same position there. The two booleans are narrowed to a byte of 1
     * or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeInt(comments);
        dest.writeString(content);
        dest.writeLong(createTime);
        dest.writeInt(dynamicId);
        dest.writeInt(erbanNo);
        dest.writeByte((byte) (fansFlag ? 1 : 0));
        dest.writeInt(forwardFlag);
        dest.writeInt(forwardId);
        dest.writeInt(gender);
        dest.writeByte((byte) (likeFlag ? 1 : 0));
        dest.writeInt(likes);
        dest.writeString(location);
        dest.writeString(nickName);
        dest.writeInt(privacyType);
        dest.writeString(showTimeText);
        dest.writeInt(topicId);
        dest.writeString(topicTitle);
        dest.writeLong(uid);
        dest.writeTypedList(attachments);
        // Passes flags on, so the nested moment is written with the same options. writeParcelable
        // also records the class name, which the reader uses to find the MomentBean CREATOR.
        dest.writeParcelable(forwardObjec, flags);
        dest.writeInt(userCharm);
        dest.writeInt(userLevel);
        dest.writeInt(likesNum);
        dest.writeInt(commentNum);
        dest.writeInt(isTop);
        dest.writeInt(isofficial);
        dest.writeString(officialImgUrl);
        dest.writeString(coordinate);
        dest.writeString(nick);
        dest.writeString(dynamicContent);
    }

    /**
     * Parcelable requires a public static field with this name. createFromParcel delegates to the
     * protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<MomentBean> CREATOR = new Creator<MomentBean>() {
        @Override
        public MomentBean createFromParcel(Parcel in) {
            return new MomentBean(in);
        }

        @Override
        public MomentBean[] newArray(int size) {
            return new MomentBean[size];
        }
    };

    /**
     * One attachment of a moment. Its nine fields are parcelled in declaration order, and being
     * Serializable lets it travel inside the list of a serialized MomentBean.
     */
    public static class AttachmentsBean implements Serializable, Parcelable {

        private int attachmentId;
        private int attachmentOnTime;
        private int attachmentType;
        private String attachmentUrl;
        /**
         * A String here, unlike the long createTime of the enclosing moment, so the two values
         * cannot be assigned to each other directly.
         */
        private String createTime;
        private int dynamicInfoId;

        private int type;

        private String url;

        private long time;

        public int getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(int attachmentId) {
            this.attachmentId = attachmentId;
        }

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

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDynamicInfoId() {
            return dynamicInfoId;
        }

        public void setDynamicInfoId(int dynamicInfoId) {
            this.dynamicInfoId = dynamicInfoId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Prints the first six fields only; type, url and time are left out.
         */
        @Override
        public String toString() {
            return "AttachmentsBean{" +
                    "attachmentId=" + attachmentId +
                    ", attachmentOnTime=" + attachmentOnTime +
                    ", attachmentType=" + attachmentType +
                    ", attachmentUrl='" + attachmentUrl + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", dynamicInfoId=" + dynamicInfoId +
                    '}';
        }

        public AttachmentsBean() {
        }

        /**
         * Reads in the order writeToParcel writes: three ints, then two strings, then
         * dynamicInfoId, type and url, and the long time last.
         */
        protected AttachmentsBean(Parcel in) {
            attachmentId = in.readInt();
            attachmentOnTime = in.readInt();
            attachmentType = in.readInt();
            attachmentUrl = in.readString();
            createTime = in.readString();
            dynamicInfoId = in.readInt();
            type = in.readInt();
            url = in.readString();
            time = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(attachmentId);
            dest.writeInt(attachmentOnTime);
            dest.writeInt(attachmentType);
            dest.writeString(attachmentUrl);
            dest.writeString(createTime);
            dest.writeInt(dynamicInfoId);
            dest.writeInt(type);
            dest.writeString(url);
            dest.writeLong(time);
        }

        /**
         * MomentBean's Parcel constructor uses this through createTypedArrayList to build each
         * list element.
         */
        public static final Creator<AttachmentsBean> CREATOR = new Creator<AttachmentsBean>() {
            @Override
            public AttachmentsBean createFromParcel(Parcel in) {
                return new AttachmentsBean(in);
            }

            @Override
            public AttachmentsBean[] newArray(int size) {
                return new AttachmentsBean[size];
            }
        };
    }
}
