/*
 * Holds one topic as a plain data object that Gson can fill from JSON, Java serialization can
 * store and Android can pass between components as a Parcelable. Getters and setters only read and
 * write fields and do no checking, so any field may be null or zero until it is set. The parcel
 * path is symmetric: writeToParcel writes the fields in one fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. userList is not part
 * of the parcel, and toString leaves it out too.
 */
package com.jaldavia.service.api.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 话题实体
 */

public class TopicBean implements Serializable, Parcelable {
    private String blueDesc;
    private String blueOption;
    private int blueTicket;
    private String content;
    private String createTime;
    private int dynamicNum;
    private int examine;
    private int hotNum;
    /**
     * Gson reads this field from the JSON key partake_count; every other field is matched by its
     * own name.
     */
    @SerializedName("partake_count")
    private int partakeCount;
    private String pic;
    private int pk;
    private String pkFlag;
    private String redDesc;
    private String redOption;
    private int redTicket;
    private String title;
    private int topicId;
    private int sort;
    /**
     * Unlike the other fields this one is package-private; the getter returns the same list
     * reference that was set, not a copy.
     */
    List<UserInfo> userList;


    /**
     * Gson and callers use this no-argument constructor, then fill the fields through setters or
     * reflection.
     */
    public TopicBean() {
    }

    public String getBlueDesc() {
        return blueDesc;
    }

    public String getBlueOption() {
        return blueOption;
    }

    public int getBlueTicket() {
        return blueTicket;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public int getExamine() {
        return examine;
    }

    public int getHotNum() {
        return hotNum;
    }

    public int getPartakeCount() {
        return partakeCount;
    }

    public String getPic() {
        return pic;
    }

    public int getPk() {
        return pk;
    }

    public String getPkFlag() {
        return pkFlag;
    }

    public String getRedDesc() {
        return redDesc;
    }

    public String getRedOption() {
        return redOption;
    }

    public int getRedTicket() {
        return redTicket;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getTopicId() {
        return topicId;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }

    public void setBlueDesc(String blueDesc) {
        this.blueDesc = blueDesc;
    }

    public void setBlueOption(String blueOption) {
        this.blueOption = blueOption;
    }

    public void setBlueTicket(int blueTicket) {
        this.blueTicket = blueTicket;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public void setExamine(int examine) {
        this.examine = examine;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public void setPartakeCount(int partakeCount) {
        this.partakeCount = partakeCount;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public void setPkFlag(String pkFlag) {
        this.pkFlag = pkFlag;
    }

    public void setRedDesc(String redDesc) {
        this.redDesc = redDesc;
    }

    public void setRedOption(String redOption) {
        this.redOption = redOption;
    }

    public void setRedTicket(int redTicket) {
        this.redTicket = redTicket;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
    }

    @Override
    public String toString() {
        return "TopicBean{" +
                "blueDesc='" + blueDesc + '\'' +
                ", blueOption='" + blueOption + '\'' +
                ", blueTicket=" + blueTicket +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", dynamicNum=" + dynamicNum +
                ", examine=" + examine +
                ", hotNum=" + hotNum +
                ", partakeCount=" + partakeCount +
                ", pic='" + pic + '\'' +
                ", pk=" + pk +
                ", pkFlag='" + pkFlag + '\'' +
                ", redDesc='" + redDesc + '\'' +
                ", redOption='" + redOption + '\'' +
                ", redTicket=" + redTicket +
                ", title='" + title + '\'' +
                ", topicId=" + topicId +
                ", sort=" + sort +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract with the Parcel constructor, because strings and ints are
        // read back by position. Adding, removing or reordering a write without the same change to
        // the reads shifts every later value. For example, dropping the partakeCount write would
        // make the reader take the pic string's slot as partakeCount and misread every field after
        // it.
        dest.writeString(this.blueDesc);
        dest.writeString(this.blueOption);
        dest.writeInt(this.blueTicket);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.dynamicNum);
        dest.writeInt(this.examine);
        dest.writeInt(this.hotNum);
        dest.writeInt(this.partakeCount);
        dest.writeString(this.pic);
        dest.writeInt(this.pk);
        dest.writeString(this.pkFlag);
        dest.writeString(this.redDesc);
        dest.writeString(this.redOption);
        dest.writeInt(this.redTicket);
        dest.writeString(this.title);
        dest.writeInt(this.topicId);
        dest.writeInt(sort);
    }

    /**
     * Rebuilds a topic from a parcel in exactly the write order; userList stays null here because
     * it is never read.
     */
    protected TopicBean(Parcel in) {
        this.blueDesc = in.readString();
        this.blueOption = in.readString();
        this.blueTicket = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.dynamicNum = in.readInt();
        this.examine = in.readInt();
        this.hotNum = in.readInt();
        this.partakeCount = in.readInt();
        this.pic = in.readString();
        this.pk = in.readInt();
        this.pkFlag = in.readString();
        this.redDesc = in.readString();
        this.redOption = in.readString();
        this.redTicket = in.readInt();
        this.title = in.readString();
        this.topicId = in.readInt();
        this.sort = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel TopicBean values, so it
     * must stay public, static and final with that name.
     */
    public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel source) {
            return new TopicBean(source);
        }

        @Override
        public TopicBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new TopicBean[size];
        }
    };
}
