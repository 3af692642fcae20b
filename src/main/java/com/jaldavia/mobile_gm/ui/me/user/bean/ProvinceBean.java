/*
 * Carries a province's id, name and list of CityBean entries, and lets Android pass it between
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, id then name then cityList, or values land in the wrong fields. CREATOR rebuilds
 * instances through that constructor.
 */
package com.jaldavia.mobile_gm.ui.me.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProvinceBean  implements Parcelable {
    private String id;
    private String name;

    public ProvinceBean(){};

    private ArrayList<CityBean> cityList;

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    /**
     * A null id reads as an empty string, so callers need no null check.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the raw field, so unlike getName this can be null.
        return name ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.cityList);
    }

    protected ProvinceBean(Parcel in) {

        this.id = in.readString();
        this.name = in.readString();
        this.cityList = in.createTypedArrayList(CityBean.CREATOR);
    }

    public static final Parcelable.Creator<ProvinceBean> CREATOR = new Parcelable.Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel source) {
            return new ProvinceBean(source);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };
}
