/*
 * Carries one comment tied to a dynamicId, plus its embedded child replies, and can be moved
 * either by Java serialization or as an Android Parcel. writeToParcel and the Parcel constructor
 * form a pair: they write and read the same twenty fields in the same order, and CREATOR is what
 * the Parcel machinery calls to rebuild instances. Child replies use a lighter nested type that
 * travels inside the parcel through writeList and readList. The official flag is kept as an int
 * and exposed as a boolean.
 */
package com.jaldavia.service.api.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBean implements Serializable,Parcelable {

    private int commentId;
    private String content;
    private int dynamicId;
    private String fromAvatar;
    private int fromGender;
    private String fromNickName;
    private int fromUid;
    private String idPath;
    private int likeCount;
    /**
     * pid and idPath are carried as received; nothing in this class computes them or checks them
     * against commentId.
     */
    private int pid;
    private String showTimeText;
    private String toNickName;
    private int toUid;
    private boolean likeFlag;
    /**
     * Separate from childComment: nothing here keeps childCommentCount equal to
     * childComment.size(), so either can change without the other.
     */
    private int childCommentCount;
    private int userLevel;
    private int userCharm;

    /**
     * Kept as a raw int; getIsofficial turns it into a boolean for readers.
     */
    private int isofficial ;
    private String officialImgUrl;
    private List<ChildCommentBean> childComment;

    public List<ChildCommentBean> getChildComment() {
        return childComment;
    }

    public int getChildCommentCount() {
        return childCommentCount;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public int getFromGender() {
        return fromGender;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public int getFromUid() {
        return fromUid;
    }

    public String getIdPath() {
        return idPath;
    }

    /**
     * True only when the stored int is exactly 1; 0, 2 or -1 all give false. Callers set it with
     * an int and read it back as a boolean.
     */
    public boolean getIsofficial() {
        return 1 == isofficial;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getOfficialImgUrl() {
        return officialImgUrl;
    }

    public int getPid() {
        return pid;
    }

    public String getShowTimeText() {
        return showTimeText;
    }

    public String getToNickName() {
        return toNickName;
    }

    public int getToUid() {
        return toUid;
    }

    public int getUserCharm() {
        return userCharm;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setChildComment(List<ChildCommentBean> childComment) {
        this.childComment = childComment;
    }

    public void setChildCommentCount(int childCommentCount) {
        this.childCommentCount = childCommentCount;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromGender(int fromGender) {
        this.fromGender = fromGender;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public void setFromUid(int fromUid) {
        this.fromUid = fromUid;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public void setIsofficial(int isofficial) {
        this.isofficial = isofficial;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setOfficialImgUrl(String officialImgUrl) {
        this.officialImgUrl = officialImgUrl;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setShowTimeText(String showTimeText) {
        this.showTimeText = showTimeText;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public void setUserCharm(int userCharm) {
        this.userCharm = userCharm;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Lists the fields up to childCommentCount; userLevel, userCharm, isofficial and
     * officialImgUrl do not appear in the output.
     */
    @Override
    public String toString() {
        return "CommentBean{" +
                "commentId=" + commentId +
                ", content='" + content + '\'' +
                ", dynamicId=" + dynamicId +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", fromGender=" + fromGender +
                ", fromNickName='" + fromNickName + '\'' +
                ", fromUid=" + fromUid +
                ", idPath='" + idPath + '\'' +
                ", likeCount=" + likeCount +
                ", pid=" + pid +
                ", showTimeText='" + showTimeText + '\'' +
                ", toNickName='" + toNickName + '\'' +
                ", toUid=" + toUid +
                ", childComment=" + childComment +
                ", likeFlag=" + likeFlag +
                ", childCommentCount=" + childCommentCount +
                '}';
    }

    /**
     * Nested reply type with the outer comment's identity, author, target and like fields, but
     * without counts, levels, official data or a child list of its own, so replies nest one level
     * only. It implements Serializable but not Parcelable, so inside a parcel it travels as a
     * serialized value.
     */
    public static class ChildCommentBean implements Serializable {

        private int commentId;
        private String content;
        private int dynamicId;
        private String fromAvatar;
        private int fromGender;
        private String fromNickName;
        private int fromUid;
        private String idPath;
        private int likeCount;
        private int pid;
        private String showTimeText;
        private String toNickName;
        private int toUid;
        private boolean likeFlag;

        public int getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public String getFromAvatar() {
            return fromAvatar;
        }

        public int getFromGender() {
            return fromGender;
        }

        public String getFromNickName() {
            return fromNickName;
        }

        public int getFromUid() {
            return fromUid;
        }

        public String getIdPath() {
            return idPath;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getPid() {
            return pid;
        }

        public String getShowTimeText() {
            return showTimeText;
        }

        public String getToNickName() {
            return toNickName;
        }

        public int getToUid() {
            return toUid;
        }

        public boolean isLikeFlag() {
            return likeFlag;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public void setFromAvatar(String fromAvatar) {
            this.fromAvatar = fromAvatar;
        }

        public void setFromGender(int fromGender) {
            this.fromGender = fromGender;
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public void setFromUid(int fromUid) {
            this.fromUid = fromUid;
        }

        public void setIdPath(String idPath) {
            this.idPath = idPath;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setLikeFlag(boolean likeFlag) {
            this.likeFlag = likeFlag;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setShowTimeText(String showTimeText) {
            this.showTimeText = showTimeText;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public void setToUid(int toUid) {
            this.toUid = toUid;
        }
    }

    /**
     * Returns 0 because no field is a file descriptor, which is what the Parcelable contract uses
     * this value to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format: the Parcel constructor reads the same sequence,
     * so adding, removing or reordering a write without the same change there shifts every later
     * read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentId);
        dest.writeString(this.content);
        dest.writeInt(this.dynamicId);
        dest.writeString(this.fromAvatar);
        dest.writeInt(this.fromGender);
        dest.writeString(this.fromNickName);
        dest.writeInt(this.fromUid);
        dest.writeString(this.idPath);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.pid);
        dest.writeString(this.showTimeText);
        dest.writeString(this.toNickName);
        dest.writeInt(this.toUid);
        // writeList stores each child through Parcel's generic value path; because
        // ChildCommentBean is only Serializable, each entry is written using Java serialization.
        dest.writeList(this.childComment);
        // The flag is stored as byte 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.likeFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.childCommentCount);
        dest.writeInt(this.userLevel);
        dest.writeInt(this.userCharm);
        dest.writeInt(this.isofficial);
        dest.writeString(this.officialImgUrl);
    }

    /**
     * Must be declared explicitly because adding the Parcel constructor removes the implicit
     * default one; code that creates empty instances and fills them with setters relies on it.
     */
    public CommentBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. It is protected, so code outside the package
     * that is not a subclass obtains instances from CREATOR.
     */
    protected CommentBean(Parcel in) {
        this.commentId = in.readInt();
        this.content = in.readString();
        this.dynamicId = in.readInt();
        this.fromAvatar = in.readString();
        this.fromGender = in.readInt();
        this.fromNickName = in.readString();
        this.fromUid = in.readInt();
        this.idPath = in.readString();
        this.likeCount = in.readInt();
        this.pid = in.readInt();
        this.showTimeText = in.readString();
        this.toNickName = in.readString();
        this.toUid = in.readInt();
        // A new list is needed because readList fills an existing list. If a null list was
        // written, its negative count adds nothing, so childComment comes back empty rather than
        // null.
        this.childComment = new ArrayList<ChildCommentBean>();
        // ChildCommentBean's class loader is passed so the serialized child entries resolve back
        // to that class.
        in.readList(this.childComment, ChildCommentBean.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1/0 byte that writeToParcel stores.
        this.likeFlag = in.readByte() != 0;
        this.childCommentCount = in.readInt();
        this.userLevel = in.readInt();
        this.userCharm = in.readInt();
        this.isofficial = in.readInt();
        this.officialImgUrl = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild CommentBean objects
     * from a parcel. createFromParcel delegates to the Parcel constructor, and newArray supplies
     * typed arrays of the requested size.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
