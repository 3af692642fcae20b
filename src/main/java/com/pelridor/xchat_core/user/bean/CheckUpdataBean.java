/*
 * Carries a version-check result that can be passed through Android Parcels. The Parcel
 * constructor and writeToParcel must handle the same four fields in the same order.
 */
package com.pelridor.xchat_core.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本检查结果。status: 1 不需要更新，3 强制更新，其余为建议更新
 */
public class CheckUpdataBean implements Parcelable {

    private int status;
    private String updateVersion;
    private String updateVersionDesc;
    private String downloadUrl;

    public CheckUpdataBean() {
    }

    /**
     * Reads status, version, description and URL in the order writeToParcel writes them. A new
     * field must go at the same position in both methods, or every later field is read from the
     * wrong slot.
     */
    protected CheckUpdataBean(Parcel in) {
        status = in.readInt();
        updateVersion = in.readString();
        updateVersionDesc = in.readString();
        downloadUrl = in.readString();
    }

    /**
     * Required by Parcelable: rebuilds a bean from a Parcel and sizes arrays for typed reads.
     */
    public static final Creator<CheckUpdataBean> CREATOR = new Creator<CheckUpdataBean>() {
        @Override
        public CheckUpdataBean createFromParcel(Parcel in) {
            return new CheckUpdataBean(in);
        }

        @Override
        public CheckUpdataBean[] newArray(int size) {
            return new CheckUpdataBean[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public String getUpdateVersionDesc() {
        return updateVersionDesc;
    }

    public void setUpdateVersionDesc(String updateVersionDesc) {
        this.updateVersionDesc = updateVersionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(updateVersion);
        dest.writeString(updateVersionDesc);
        dest.writeString(downloadUrl);
    }
}
