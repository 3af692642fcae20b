package com.pelridor.xchat_core.find.family.bean;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ZoneSquareInfoDb {

    private static Realm mRealm;
    private static ZoneSquareInfoDb zoneSquareInfoDb;

    private ZoneSquareInfoDb() {

    }

    public static synchronized ZoneSquareInfoDb getInstance() {
        if (zoneSquareInfoDb == null) {
            mRealm = Realm.getDefaultInstance();
            zoneSquareInfoDb = new ZoneSquareInfoDb();
        }

        return zoneSquareInfoDb;
    }

    /**
     * 根据类型获取缓存数据
     */
    public ZoneSquareInfo getZoneSquareInfoByType(int dataType) {
        RealmQuery<ZoneSquareInfo> roomFilterBeanRealmQuery = mRealm.where(ZoneSquareInfo.class);
        roomFilterBeanRealmQuery.equalTo("dataType", dataType);
        return roomFilterBeanRealmQuery.findFirst();
    }

    public void updateForDataType(ZoneSquareInfo model) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(model);
        mRealm.commitTransaction();
    }
}
