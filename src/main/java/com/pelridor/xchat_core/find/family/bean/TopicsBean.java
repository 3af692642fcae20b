/*
 * Holds one entry of a family topic list as a Realm model: a title and lead, a background picture,
 * a PK flag with red and blue options, descriptions and vote counts, a review value and a moment
 * count. Every getter, setter and toString goes through a realmGet$ or realmSet$ method, so a
 * Realm proxy subclass can override them to serve stored values while a plain instance uses its
 * fields. The constructor injects a proxy's object context first. TopicDetailInfo carries the same
 * values without Realm, except that createTime is a long there.
 */
package com.pelridor.xchat_core.find.family.bean;

import io.realm.RealmObject;
import io.realm.com_pelridor_xchat_core_find_family_bean_TopicsBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 功能：家族话题列表
 */
public class TopicsBean extends RealmObject implements com_pelridor_xchat_core_find_family_bean_TopicsBeanRealmProxyInterface {

    /**
     * blueDesc : 测试游戏
     * blueOption : 是否有用
     * blueTicket : 4
     * createTime : 1524570966841
     * examine : 1
     * id : 4
     * lead : 这是一个用于测试大家发动态功能的测试模块
     * momentsNum : 58
     * pk : 0
     * redDesc : 确定游戏
     * redOption : 是否无用
     * redTicket : 5
     * title : 这是一个
     */

    private String blueDesc;
    /**
     * These fields back only an unmanaged instance; on a Realm proxy the overriding accessors
     * supply the values, so reads should go through the getters.
     */
    private String blueOption;
    /**
     * Like redTicket, stored as given; nothing here totals or checks the two sides.
     */
    private int     blueTicket;
    /**
     * A String here but a long in TopicDetailInfo, so copying between the two classes needs a
     * conversion.
     */
    private String  createTime;
    /**
     * Stored as a bare int; no method here interprets it.
     */
    private int     examine;
    private int     id;
    private String  lead;
    private int     momentsNum;
    /**
     * Has a field and accessors like the rest, and toString prints it.
     */
    private String  pic;
    /**
     * An int flag, not a boolean, so callers compare it to a number.
     */
    private int     pk;
    private String  redDesc;
    private String  redOption;
    private int     redTicket;
    private String  title;

    /**
     * Each getter returns its realmGet$ method's value, so on a proxy the override decides where
     * the value comes from.
     */
    public String getBlueDesc() {
        return realmGet$blueDesc();
    }

    public String getBlueOption() {
        return realmGet$blueOption();
    }

    public int getBlueTicket() {
        return realmGet$blueTicket();
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public int getExamine() {
        return realmGet$examine();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getLead() {
        return realmGet$lead();
    }

    public int getMomentsNum() {
        return realmGet$momentsNum();
    }

    public String getPic() {
        return realmGet$pic();
    }

    public int getPk() {
        return realmGet$pk();
    }

    public String getRedDesc() {
        return realmGet$redDesc();
    }

    public String getRedOption() {
        return realmGet$redOption();
    }

    public int getRedTicket() {
        return realmGet$redTicket();
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Each setter passes its argument to realmSet$ unchanged, with no null or range check.
     */
    public void setBlueDesc(String blueDesc) {
        realmSet$blueDesc(blueDesc);
    }

    public void setBlueOption(String blueOption) {
        realmSet$blueOption(blueOption);
    }

    public void setBlueTicket(int blueTicket) {
        realmSet$blueTicket(blueTicket);
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public void setExamine(int examine) {
        realmSet$examine(examine);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLead(String lead) {
        realmSet$lead(lead);
    }

    public void setMomentsNum(int momentsNum) {
        realmSet$momentsNum(momentsNum);
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public void setPk(int pk) {
        realmSet$pk(pk);
    }

    public void setRedDesc(String redDesc) {
        realmSet$redDesc(redDesc);
    }

    public void setRedOption(String redOption) {
        realmSet$redOption(redOption);
    }

    public void setRedTicket(int redTicket) {
        realmSet$redTicket(redTicket);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }


    /**
     * Built from the realmGet$ accessors so a proxy prints stored values, and includes all
     * fourteen fields; null strings print as null.
     */
    @Override
    public String toString() {
        return "TopicsBean{" + "blueDesc='" + realmGet$blueDesc() + '\'' + ", blueOption='" + realmGet$blueOption() +
                '\'' + ", blueTicket=" + realmGet$blueTicket() + ", createTime='" + realmGet$createTime() + '\'' +
                ", examine=" + realmGet$examine() + ", id=" + realmGet$id() + ", lead='" + realmGet$lead() + '\'' +
                ", momentsNum=" + realmGet$momentsNum() + ", pic='" + realmGet$pic() + '\'' + ", pk=" + realmGet$pk() +
                ", redDesc='" + realmGet$redDesc() + '\'' + ", redOption='" + realmGet$redOption() + '\'' +
                ", redTicket=" + realmGet$redTicket() + ", title='" + realmGet$title() + '\'' + '}';
    }


    /**
     * The realmGet$ methods read the plain fields; a Realm proxy overrides them, so the public
     * getters and toString must keep routing through these rather than the fields.
     */
    @Override
    public String realmGet$blueDesc() {
        return blueDesc;
    }

    @Override
    public String realmGet$blueOption() {
        return blueOption;
    }

    @Override
    public int realmGet$blueTicket() {
        return blueTicket;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$examine() {
        return examine;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lead() {
        return lead;
    }

    @Override
    public int realmGet$momentsNum() {
        return momentsNum;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public int realmGet$pk() {
        return pk;
    }

    @Override
    public String realmGet$redDesc() {
        return redDesc;
    }

    @Override
    public String realmGet$redOption() {
        return redOption;
    }

    @Override
    public int realmGet$redTicket() {
        return redTicket;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * The realmSet$ methods write the plain fields directly and keep references to the strings
     * passed in; a proxy overrides them to write elsewhere.
     */
    @Override
    public void realmSet$blueDesc(String blueDesc) {
        this.blueDesc = blueDesc;
    }

    @Override
    public void realmSet$blueOption(String blueOption) {
        this.blueOption = blueOption;
    }

    @Override
    public void realmSet$blueTicket(int blueTicket) {
        this.blueTicket = blueTicket;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$examine(int examine) {
        this.examine = examine;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$lead(String lead) {
        this.lead = lead;
    }

    @Override
    public void realmSet$momentsNum(int momentsNum) {
        this.momentsNum = momentsNum;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    @Override
    public void realmSet$pk(int pk) {
        this.pk = pk;
    }

    @Override
    public void realmSet$redDesc(String redDesc) {
        this.redDesc = redDesc;
    }

    @Override
    public void realmSet$redOption(String redOption) {
        this.redOption = redOption;
    }

    @Override
    public void realmSet$redTicket(int redTicket) {
        this.redTicket = redTicket;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * A RealmObjectProxy has its object context injected here. A plain instance skips the call and
     * starts with null strings and zero ints.
     */
    public TopicsBean(){
        //初始化realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
}
