/*
 * Holds one user's details (ids, nickname, avatar, gender, two levels, item, duration and queue
 * time) and lets them move between Android components as a Parcelable. writeToParcel flattens the
 * ten fields in a fixed order, and the protected constructor reads them back in that same order.
 * CREATOR is the entry point the framework calls to rebuild an instance. Outside of that, the
 * getters and setters hold plain state with no checks.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomAuctionBeginUserBean implements Parcelable {
    private int uid;
    private int erbanNo;
    private String nick;
    private String avatar;
    private int gender;
    private int experLevel;
    private int charmLevel;
    private String item;
    private int duration;
    /**
     * Held as a String here, while RoomAuctionEndUserBean.DataBean.AuctionUserBean keeps queueTime
     * as a long, so moving the value between the two beans needs a conversion.
     */
    private String queueTime;

    /**
     * This is the only constructor, so code outside this package and its subclasses gets instances
     * through CREATOR. A Parcel stores no field names, so the reads must follow writeToParcel
     * field for field; swapping an int and a string would misread every later value.
     */
    protected RoomAuctionBeginUserBean(Parcel in) {
        uid = in.readInt();
        erbanNo = in.readInt();
        nick = in.readString();
        avatar = in.readString();
        gender = in.readInt();
        experLevel = in.readInt();
        charmLevel = in.readInt();
        item = in.readString();
        duration = in.readInt();
        queueTime = in.readString();
    }

    /**
     * The framework finds this by its exact name, public static final CREATOR, when it unmarshals
     * the class.
     */
    public static final Creator<RoomAuctionBeginUserBean> CREATOR = new Creator<RoomAuctionBeginUserBean>() {
        @Override
        public RoomAuctionBeginUserBean createFromParcel(Parcel in) {
            return new RoomAuctionBeginUserBean(in);
        }

        @Override
        public RoomAuctionBeginUserBean[] newArray(int size) {
            // Allocates an array of the requested length with every slot null.
            return new RoomAuctionBeginUserBean[size];
        }
    };

    public int getUid() {
        return uid;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getItem() {
        return item;
    }

    public int getDuration() {
        return duration;
    }

    public String getQueueTime() {
        return queueTime;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setQueueTime(String queueTime) {
        this.queueTime = queueTime;
    }

    @Override
    public String toString() {
        return "RoomAuctionBeginUserBean{" +
                "uid=" + uid +
                ", erbanNo=" + erbanNo +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", experLevel=" + experLevel +
                ", charmLevel=" + charmLevel +
                ", item='" + item + '\'' +
                ", duration=" + duration +
                ", queueTime='" + queueTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order, with ints and strings interleaved, is the wire format the constructor
        // mirrors. A null string is written as a marker and reads back as null.
        dest.writeInt(uid);
        dest.writeInt(erbanNo);
        dest.writeString(nick);
        dest.writeString(avatar);
        dest.writeInt(gender);
        dest.writeInt(experLevel);
        dest.writeInt(charmLevel);
        dest.writeString(item);
        dest.writeInt(duration);
        dest.writeString(queueTime);
    }
}
