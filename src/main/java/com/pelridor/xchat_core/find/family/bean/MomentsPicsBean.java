/*
 * Holds one picture of a moment as a Realm model: its id, the owning moment's id, the picture
 * string and a creation time. As in MomentsBean, the getters, setters and toString route through
 * realmGet$ and realmSet$, so a proxy can override them, and the constructor injects a proxy's
 * object context.
 */
package com.pelridor.xchat_core.find.family.bean;

import io.realm.RealmObject;
import io.realm.com_pelridor_xchat_core_find_family_bean_MomentsPicsBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 功能：动态图片信息
 */
public class MomentsPicsBean extends RealmObject implements com_pelridor_xchat_core_find_family_bean_MomentsPicsBeanRealmProxyInterface {

    private String createTime;
    private int id;
    /**
     * Holds the owning moment's id as a plain int; nothing here checks it against the moment whose
     * list holds this picture.
     */
    private int momentsId;
    private String pic;


    /**
     * Each getter and setter passes through the matching realmGet$ or realmSet$ method with no
     * check.
     */
    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getMomentsId() {
        return realmGet$momentsId();
    }

    public void setMomentsId(int momentsId) {
        realmSet$momentsId(momentsId);
    }

    public String getPic() {
        return realmGet$pic();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }


    /**
     * Reads through the accessors so a proxy prints its stored values; a null pic or createTime
     * prints as null.
     */
    @Override
    public String toString() {
        return "MomentsPicsBean{" + "createTime='" + realmGet$createTime() + '\'' + ", id=" + realmGet$id() +
                ", momentsId=" + realmGet$momentsId() + ", pic='" + realmGet$pic() + '\'' + '}';
    }


    /**
     * Plain field access for an unmanaged instance; a proxy overrides these.
     */
    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$momentsId() {
        return momentsId;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$momentsId(int momentsId) {
        this.momentsId = momentsId;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    /**
     * Only a proxy has its context injected; a plain instance starts with null strings and zero
     * ints.
     */
    public MomentsPicsBean(){
        //初始化realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
}
