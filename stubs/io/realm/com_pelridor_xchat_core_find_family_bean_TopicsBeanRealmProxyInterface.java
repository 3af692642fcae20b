// Stand-in for the interface realm-annotations-processor generates for TopicsBean (Realm cannot run here): the accessors the bean implements.
package io.realm;

public interface com_pelridor_xchat_core_find_family_bean_TopicsBeanRealmProxyInterface {
    String realmGet$blueDesc();
    String realmGet$blueOption();
    int realmGet$blueTicket();
    String realmGet$createTime();
    int realmGet$examine();
    int realmGet$id();
    String realmGet$lead();
    int realmGet$momentsNum();
    String realmGet$pic();
    int realmGet$pk();
    String realmGet$redDesc();
    String realmGet$redOption();
    int realmGet$redTicket();
    String realmGet$title();
    void realmSet$blueDesc(String blueDesc);
    void realmSet$blueOption(String blueOption);
    void realmSet$blueTicket(int blueTicket);
    void realmSet$createTime(String createTime);
    void realmSet$examine(int examine);
    void realmSet$id(int id);
    void realmSet$lead(String lead);
    void realmSet$momentsNum(int momentsNum);
    void realmSet$pic(String pic);
    void realmSet$pk(int pk);
    void realmSet$redDesc(String redDesc);
    void realmSet$redOption(String redOption);
    void realmSet$redTicket(int redTicket);
    void realmSet$title(String title);
}
