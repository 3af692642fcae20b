/*
 * Plain city record with an id and a name that travels between Android components as a Parcelable;
 * the getters turn a null field into an empty string, and the Parcel constructor reads the fields
 * back in the order writeToParcel writes them.
 */
package com.jaldavia.mobile_gm.ui.me.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityBean implements Parcelable {
    private String id;
    private String name;

    public CityBean() {
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the raw name, so null when it is unset, unlike getName.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads id before name; this order must match writeToParcel, or the two values swap.
     */
    protected CityBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CityBean> CREATOR = new Parcelable.Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
