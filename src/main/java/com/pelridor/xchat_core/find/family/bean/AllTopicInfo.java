/*
 * Holds one topic record as seventeen plain fields, each with a getter and a setter, and lets it
 * pass between Android components through Parcelable. writeToParcel flattens the fields into a
 * Parcel in a fixed sequence. The protected Parcel constructor, called from CREATOR, reads them
 * back in that same sequence. An instance from the no-argument constructor keeps Java defaults, 0
 * for numbers and null for strings, until its setters run. toString prints every field for
 * logging.
 */
package com.pelridor.xchat_core.find.family.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Three fields are prefixed blue and three red (Desc, Option, Ticket), and the two groups are
 * written and read in the same positions relative to each other.
 */
public class AllTopicInfo implements Parcelable {
    private int activation;
    private String blueDesc;
    private String blueOption;
    private int blueTicket;
    /**
     * createTime is the only long field, so it is the only one that goes through writeLong and
     * readLong; changing its type means changing both of those calls together.
     */
    private long createTime;
    private int examine;
    private int examineNum;
    private int id;
    private String lead;
    private String pic;
    private int pk;
    private int pkVoteNum;
    private String redDesc;
    private String redOption;
    private int redTicket;
    private int sort;
    private String title;

    /**
     * It must be declared because the Parcel constructor exists, and Java then gives no implicit
     * default constructor.
     */
    public AllTopicInfo() {
    }

    public int getActivation() {
        return activation;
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

    public long getCreateTime() {
        return createTime;
    }

    public int getExamine() {
        return examine;
    }

    public int getExamineNum() {
        return examineNum;
    }

    public int getId() {
        return id;
    }

    public String getLead() {
        return lead;
    }

    public String getPic() {
        return pic;
    }

    public int getPk() {
        return pk;
    }

    public int getPkVoteNum() {
        return pkVoteNum;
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

    public void setActivation(int activation) {
        this.activation = activation;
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExamine(int examine) {
        this.examine = examine;
    }

    public void setExamineNum(int examineNum) {
        this.examineNum = examineNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public void setPkVoteNum(int pkVoteNum) {
        this.pkVoteNum = pkVoteNum;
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

    @Override
    public String toString() {
        // String values are wrapped in single quotes, so an empty string prints as '' and a null
        // one as 'null', which tells the two apart in a log.
        return "AllTopicInfo{" +
                "activation=" + activation +
                ", blueDesc='" + blueDesc + '\'' +
                ", blueOption='" + blueOption + '\'' +
                ", blueTicket=" + blueTicket +
                ", createTime=" + createTime +
                ", examine=" + examine +
                ", examineNum=" + examineNum +
                ", id=" + id +
                ", lead='" + lead + '\'' +
                ", pic='" + pic + '\'' +
                ", pk=" + pk +
                ", pkVoteNum=" + pkVoteNum +
                ", redDesc='" + redDesc + '\'' +
                ", redOption='" + redOption + '\'' +
                ", redTicket=" + redTicket +
                ", sort=" + sort +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero says the flattened content holds no file descriptors, which is true because only
        // ints, a long and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps values by position, not by name, so this sequence must match the reads in
        // the Parcel constructor exactly. If blueDesc and blueOption were swapped on one side
        // only, their values would silently trade places. Moving a string past an int would make
        // every later read take the wrong type.
        dest.writeInt(this.activation);
        dest.writeString(this.blueDesc);
        dest.writeString(this.blueOption);
        dest.writeInt(this.blueTicket);
        dest.writeLong(this.createTime);
        dest.writeInt(this.examine);
        dest.writeInt(this.examineNum);
        dest.writeInt(this.id);
        dest.writeString(this.lead);
        dest.writeString(this.pic);
        dest.writeInt(this.pk);
        dest.writeInt(this.pkVoteNum);
        dest.writeString(this.redDesc);
        dest.writeString(this.redOption);
        dest.writeInt(this.redTicket);
        dest.writeInt(this.sort);
        dest.writeString(this.title);
    }

    protected AllTopicInfo(Parcel in) {
        this.activation = in.readInt();
        // writeString accepts null and readString then returns null, so a null string field
        // survives the round trip as null, not as an empty string.
        this.blueDesc = in.readString();
        this.blueOption = in.readString();
        this.blueTicket = in.readInt();
        this.createTime = in.readLong();
        this.examine = in.readInt();
        this.examineNum = in.readInt();
        this.id = in.readInt();
        this.lead = in.readString();
        this.pic = in.readString();
        this.pk = in.readInt();
        this.pkVoteNum = in.readInt();
        this.redDesc = in.readString();
        this.redOption = in.readString();
        this.redTicket = in.readInt();
        this.sort = in.readInt();
        this.title = in.readString();
    }

    /**
     * Android finds this by the public static field named CREATOR when unmarshalling, so renaming
     * it or making it non-static breaks reading AllTopicInfo from a Parcel.
     */
    public static final Parcelable.Creator<AllTopicInfo> CREATOR = new Parcelable.Creator<AllTopicInfo>() {
        @Override
        public AllTopicInfo createFromParcel(Parcel source) {
            return new AllTopicInfo(source);
        }

        @Override
        public AllTopicInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads a
            // typed array of this class.
            return new AllTopicInfo[size];
        }
    };
}
