/*
 * Parcelable model of one selectable chat background, holding an id, an isSelect flag, a picture
 * URL and a name. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: id, isSelect, picUrl, name. CREATOR rebuilds instances through that constructor.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatSelectBgBean implements Parcelable {
    public String id;
    public int isSelect;
    public String picUrl;
    private String name;

    public ChatSelectBgBean() {
    }

    /**
     * The private name field is reached only through getBackName and setBackName, and through the
     * parcel and full constructors.
     */
    public String getBackName() {
        return name;
    }

    public void setBackName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ChatSelectBgBean{" +
                "id='" + id + '\'' +
                ", isSelect=" + isSelect +
                ", picUrl='" + picUrl + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public interface BgNo {
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.isSelect);
        dest.writeString(this.picUrl);
        dest.writeString(this.name);
    }

    public ChatSelectBgBean(String id, int isSelect, String picUrl, String name) {
        this.id = id;
        this.isSelect = isSelect;
        this.picUrl = picUrl;
        this.name = name;
    }

    /**
     * Reads in exactly the write order; a field added to only one side, or at a different
     * position, shifts every later value.
     */
    protected ChatSelectBgBean(Parcel in) {
        this.id = in.readString();
        this.isSelect = in.readInt();
        this.picUrl = in.readString();
        this.name = in.readString();
    }

    public static final Creator<ChatSelectBgBean> CREATOR = new Creator<ChatSelectBgBean>() {
        @Override
        public ChatSelectBgBean createFromParcel(Parcel source) {
            return new ChatSelectBgBean(source);
        }

        @Override
        public ChatSelectBgBean[] newArray(int size) {
            return new ChatSelectBgBean[size];
        }
    };
}
