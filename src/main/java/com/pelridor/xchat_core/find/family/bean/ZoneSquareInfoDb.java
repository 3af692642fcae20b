/*
 * Gives access to the cached ZoneSquareInfo rows through a lazily created singleton and opens a
 * default Realm per thread on demand. Reads and writes both fetch the calling thread's Realm, so
 * the objects returned stay tied to the thread that asked for them.
 */
package com.pelridor.xchat_core.find.family.bean;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ZoneSquareInfoDb {

    private static Realm mRealm;
    private static ZoneSquareInfoDb zoneSquareInfoDb;
    private static final ThreadLocal<Realm> sThreadRealm = new ThreadLocal<>();

    private ZoneSquareInfoDb() {

    }

    /**
     * Reuses this thread's Realm, and opens a new default one when none exists yet or the stored
     * one has been closed.
     */
    private static Realm realmForThread() {
        Realm realm = sThreadRealm.get();
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
            sThreadRealm.set(realm);
        }
        return realm;
    }

    public static synchronized ZoneSquareInfoDb getInstance() {
        if (zoneSquareInfoDb == null) {
            mRealm = realmForThread();
            zoneSquareInfoDb = new ZoneSquareInfoDb();
        }

        return zoneSquareInfoDb;
    }

    /**
     * 根据类型获取缓存数据
     */
    public ZoneSquareInfo getZoneSquareInfoByType(int dataType) {
        // findFirst returns null when no row has this dataType.
        RealmQuery<ZoneSquareInfo> roomFilterBeanRealmQuery = realmForThread().where(ZoneSquareInfo.class);
        roomFilterBeanRealmQuery.equalTo("dataType", dataType);
        return roomFilterBeanRealmQuery.findFirst();
    }

    public void updateForDataType(ZoneSquareInfo model) {
        Realm realm = realmForThread();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(model);
        realm.commitTransaction();
    }
}
