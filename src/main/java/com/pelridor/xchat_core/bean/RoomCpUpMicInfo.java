/*
 * Carries a pair of users, each with nickname, avatar, uid and number, plus one SVGA URL, and
 * makes them Parcelable. The first user's fields and the couple partner's fields are set
 * independently through setters or restored together from a Parcel. writeToParcel writes the five
 * strings first and then the four longs, and the Parcel constructor reads them back in that same
 * order.
 */
package com.pelridor.xchat_core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 情侣上麦的通知
 */
public class RoomCpUpMicInfo implements Parcelable {

    private String coupleNick;
    private String nick;
    private String avatar;
    private String coupleAvatar;
    private String svgaUrl;
    /**
     * Ids here are longs, unlike the int uid and erbanNo of the auction beans, so they go through
     * writeLong and readLong.
     */
    private long uid;
    private long erbanNo;
    private long coupleUid;
    private long coupleErbanNo;

    /**
     * Leaves every string null and every id 0 until set.
     */
    public RoomCpUpMicInfo() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoupleAvatar() {
        return coupleAvatar;
    }

    public long getCoupleErbanNo() {
        return coupleErbanNo;
    }

    public String getCoupleNick() {
        return coupleNick;
    }

    public long getCoupleUid() {
        return coupleUid;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public String getNick() {
        return nick;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoupleAvatar(String coupleAvatar) {
        this.coupleAvatar = coupleAvatar;
    }

    public void setCoupleErbanNo(long coupleErbanNo) {
        this.coupleErbanNo = coupleErbanNo;
    }

    public void setCoupleNick(String coupleNick) {
        this.coupleNick = coupleNick;
    }

    public void setCoupleUid(long coupleUid) {
        this.coupleUid = coupleUid;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RoomCpUpMicInfo{" +
                "coupleNick='" + coupleNick + '\'' +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", coupleAvatar='" + coupleAvatar + '\'' +
                ", svgaUrl='" + svgaUrl + '\'' +
                ", uid=" + uid +
                ", erbanNo=" + erbanNo +
                ", coupleUid=" + coupleUid +
                ", coupleErbanNo=" + coupleErbanNo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five strings are written before the four longs, with coupleNick first as it is
        // declared first. Reordering these lines without the constructor would shift every value
        // read back.
        dest.writeString(this.coupleNick);
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeString(this.coupleAvatar);
        dest.writeString(this.svgaUrl);
        dest.writeLong(this.uid);
        dest.writeLong(this.erbanNo);
        dest.writeLong(this.coupleUid);
        dest.writeLong(this.coupleErbanNo);
    }

    /**
     * Protected, so code outside the package and its subclasses gets instances through CREATOR;
     * null strings written above read back as null.
     */
    protected RoomCpUpMicInfo(Parcel in) {
        this.coupleNick = in.readString();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.coupleAvatar = in.readString();
        this.svgaUrl = in.readString();
        this.uid = in.readLong();
        this.erbanNo = in.readLong();
        this.coupleUid = in.readLong();
        this.coupleErbanNo = in.readLong();
    }

    /**
     * The framework looks this up under this exact name to unmarshal the class.
     */
    public static final Creator<RoomCpUpMicInfo> CREATOR = new Creator<RoomCpUpMicInfo>() {
        @Override
        public RoomCpUpMicInfo createFromParcel(Parcel source) {
            return new RoomCpUpMicInfo(source);
        }

        @Override
        public RoomCpUpMicInfo[] newArray(int size) {
            return new RoomCpUpMicInfo[size];
        }
    };
}
