// Stand-in for the interface realm-annotations-processor generates for MomentsPicsBean (Realm cannot run here): the accessors the bean implements.
package io.realm;

public interface com_pelridor_xchat_core_find_family_bean_MomentsPicsBeanRealmProxyInterface {
    String realmGet$createTime();
    int realmGet$id();
    int realmGet$momentsId();
    String realmGet$pic();
    void realmSet$createTime(String createTime);
    void realmSet$id(int id);
    void realmSet$momentsId(int momentsId);
    void realmSet$pic(String pic);
}
