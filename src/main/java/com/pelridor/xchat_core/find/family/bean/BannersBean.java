/*
 * Holds one banner entry as eight plain fields with a getter and a setter for each. Because it
 * extends RealmObject, Realm can persist these fields, and the class adds no logic beyond the
 * accessors and a toString.
 */
package com.pelridor.xchat_core.find.family.bean;

import io.realm.RealmObject;

/**
 * Realm builds instances through a public no-argument constructor, and the implicit one serves
 * here because the class declares no constructor.
 */
public class BannersBean extends RealmObject {


    private int bannerId;
    private String bannerName;
    private String bannerPic;
    private int isNewUser;
    private int seqNo;
    private int skipType;
    private String skipUri;
    private int viewType;

    public int getBannerId() {
        return bannerId;
    }

    /**
     * Once an instance is managed by a Realm, every setter call must run inside a write
     * transaction, or Realm throws.
     */
    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipUri() {
        return skipUri;
    }

    public void setSkipUri(String skipUri) {
        this.skipUri = skipUri;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        // Unset int fields print as 0 and unset strings as 'null', because Java defaults apply to
        // any field no setter has touched.
        return "BannersBean{" +
                "bannerId=" + bannerId +
                ", bannerName='" + bannerName + '\'' +
                ", bannerPic='" + bannerPic + '\'' +
                ", isNewUser=" + isNewUser +
                ", seqNo=" + seqNo +
                ", skipType=" + skipType +
                ", skipUri='" + skipUri + '\'' +
                ", viewType=" + viewType +
                '}';
    }
}
