// Stand-in for the interface realm-annotations-processor generates for ZoneSquareInfo (Realm cannot run here): the accessors the bean implements.
package io.realm;

public interface com_pelridor_xchat_core_find_family_bean_ZoneSquareInfoRealmProxyInterface {
    RealmList realmGet$banners();
    int realmGet$dataType();
    RealmList realmGet$moments();
    RealmList realmGet$topics();
    void realmSet$banners(RealmList banners);
    void realmSet$dataType(int dataType);
    void realmSet$moments(RealmList moments);
    void realmSet$topics(RealmList topics);
}
