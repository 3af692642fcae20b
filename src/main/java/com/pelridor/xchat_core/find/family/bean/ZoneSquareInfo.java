/*
 * Stores a cached set of banner, moment and topic lists as one Realm row keyed by dataType. The
 * public getters and setters go through the realmGet$ and realmSet$ accessors, which read and
 * write the plain fields on an unmanaged instance. Realm's generated proxy subclass overrides
 * those accessors, so a managed instance reads and writes the database instead.
 */
package com.pelridor.xchat_core.find.family.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_pelridor_xchat_core_find_family_bean_ZoneSquareInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ZoneSquareInfo extends RealmObject
        implements com_pelridor_xchat_core_find_family_bean_ZoneSquareInfoRealmProxyInterface {

    /**
     * Primary key: copyToRealmOrUpdate in ZoneSquareInfoDb replaces any existing row with the same
     * dataType, so at most one row exists per value.
     */
    @PrimaryKey
    private int dataType;

    private RealmList<BannersBean> banners;

    private RealmList<MomentsBean> moments;

    private RealmList<TopicsBean> topics;

    /**
     * Realm creates managed instances through its proxy subclass, and this call wires that proxy
     * to its object context during construction. A plain new ZoneSquareInfo is not a proxy and
     * skips the call.
     */
    public ZoneSquareInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<BannersBean> getBanners() {
        return realmGet$banners();
    }

    public int getDataType() {
        return realmGet$dataType();
    }

    public RealmList<MomentsBean> getMoments() {
        return realmGet$moments();
    }

    public RealmList<TopicsBean> getTopics() {
        return realmGet$topics();
    }

    public void setBanners(RealmList<BannersBean> banners) {
        realmSet$banners(banners);
    }

    public void setDataType(int dataType) {
        realmSet$dataType(dataType);
    }

    public void setMoments(RealmList<MomentsBean> moments) {
        realmSet$moments(moments);
    }

    public void setTopics(RealmList<TopicsBean> topics) {
        realmSet$topics(topics);
    }

    @Override
    public String toString() {
        return "ZoneSquareInfo{" +
                "banners=" + realmGet$banners() +
                ", moments=" + realmGet$moments() +
                ", topics=" + realmGet$topics() +
                '}';
    }

    @Override
    public RealmList realmGet$banners() {
        return banners;
    }

    @Override
    public int realmGet$dataType() {
        return dataType;
    }

    @Override
    public RealmList realmGet$moments() {
        return moments;
    }

    @Override
    public RealmList realmGet$topics() {
        return topics;
    }

    public void realmSet$banners(RealmList banners) {
        this.banners = banners;
    }

    public void realmSet$dataType(int dataType) {
        this.dataType = dataType;
    }

    public void realmSet$moments(RealmList moments) {
        this.moments = moments;
    }

    public void realmSet$topics(RealmList topics) {
        this.topics = topics;
    }
}
