/*
 * Holds a double mcoinNum and an int uid, and implements Parcelable so Android can flatten it into
 * a Parcel and rebuild it. writeToParcel writes the double and then the int. The protected Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor.
 */
package com.pelridor.xchat_core.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DianDianCoinInfo implements Parcelable {

    private double mcoinNum;
    private int uid;

    public DianDianCoinInfo() {
    }

    public double getMcoinNum() {
        return mcoinNum;
    }

    public int getUid() {
        return uid;
    }

    public void setMcoinNum(double mcoinNum) {
        this.mcoinNum = mcoinNum;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "DianDianCoinInfo{" +
                "mcoinNum=" + mcoinNum +
                ", uid=" + uid +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes here must stay in the same order as the reads in the Parcel constructor. If
        // one side were swapped, the double's bytes would be read as the int.
        dest.writeDouble(this.mcoinNum);
        dest.writeInt(this.uid);
    }

    protected DianDianCoinInfo(Parcel in) {
        this.mcoinNum = in.readDouble();
        this.uid = in.readInt();
    }

    public static final Creator<DianDianCoinInfo> CREATOR = new Creator<DianDianCoinInfo>() {
        @Override
        public DianDianCoinInfo createFromParcel(Parcel source) {
            return new DianDianCoinInfo(source);
        }

        @Override
        public DianDianCoinInfo[] newArray(int size) {
            return new DianDianCoinInfo[size];
        }
    };
}
