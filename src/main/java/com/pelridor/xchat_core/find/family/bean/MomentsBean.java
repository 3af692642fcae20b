/*
 * Holds one moment (a post that can carry text, pictures or a voice clip) as a Realm model, with
 * its author's details, counters, privacy and review values and its topic link. Every public
 * getter, setter and toString goes through the matching realmGet$ or realmSet$ method instead of
 * the field. That lets a Realm proxy subclass that overrides those methods serve stored values,
 * while a plain instance just uses its own fields. Pictures hang off the moment as a RealmList of
 * MomentsPicsBean. The constructor binds a proxy's object context before it writes the itemType
 * default.
 */
package com.pelridor.xchat_core.find.family.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_pelridor_xchat_core_find_family_bean_MomentsBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 功能：动态详情信息
 */
public class MomentsBean extends RealmObject implements com_pelridor_xchat_core_find_family_bean_MomentsBeanRealmProxyInterface {
    /**
     * These fields back only a plain, unmanaged instance; on a Realm proxy the overriding
     * accessors supply the values, so other code should read them through the getters.
     */
    private String avatar;
    /**
     * Stored exactly as given, like likes below; no method here raises, lowers or checks these
     * counts.
     */
    private int    comments;
    private String content;
    private String createTime;
    private int    erbanNo;
    private boolean fansFlag;  //是否粉丝
    private int     gender;
    private int     id;
    /**
     * Unlike the other fields this one is public, and the class gives it a setter but no getter.
     * Only the constructor (which writes 0), setItemType and realmSet$itemType write it.
     */
    public int     itemType;  //0文字 1-4图片（代表不同张数）
    private boolean likeFlag;
    private int     likes;
    private String location;
    private String nick;
    private int    privacyType;
    private String showTimeText;

    private int                       state; //0不审核    1审核

    private int                       uid;

    private int                              type;
    private String                           tape;  //语音
    private int                              tapeDuration;//语音时长
    private int                              topicId;
    private String                           topicTitle;
    /**
     * Holds the moment's pictures as a RealmList so Realm can store them as a one-to-many link. It
     * stays null on a plain instance until setMomentsPics is called.
     */
    private RealmList<MomentsPicsBean>       momentsPics;


    /**
     * Each getter returns its realmGet$ method's value rather than the field, so a proxy's
     * override decides where the value comes from.
     */
    public String getAvatar() {
        return realmGet$avatar();
    }

    public int getComments() {
        return realmGet$comments();
    }

    public String getContent() {
        return realmGet$content();
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public int getErbanNo() {
        return realmGet$erbanNo();
    }

    public int getGender() {
        return realmGet$gender();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getLikes() {
        return realmGet$likes();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public String getNick() {
        return realmGet$nick();
    }

    public int getPrivacyType() {
        return realmGet$privacyType();
    }

    public String getShowTimeText() {
        return realmGet$showTimeText();
    }

    public int getState() {
        return realmGet$state();
    }

    public int getType() {
        return realmGet$type();
    }

    public int getUid() {
        return realmGet$uid();
    }


    public boolean isFansFlag() {
        return realmGet$fansFlag();
    }

    public boolean isLikeFlag() {
        return realmGet$likeFlag();
    }

    /**
     * realmGet$momentsPics returns a raw RealmList, so this typed return rests on an unchecked
     * conversion; the list may be null when none was set.
     */
    public RealmList<MomentsPicsBean> getMomentsPics() {
        return realmGet$momentsPics();
    }

    /**
     * Each setter hands its argument to realmSet$ with no check, so null strings and any int are
     * accepted as they are.
     */
    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public void setComments(int comments) {
        realmSet$comments(comments);
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public void setErbanNo(int erbanNo) {
        realmSet$erbanNo(erbanNo);
    }

    public void setFansFlag(boolean fansFlag) {
        realmSet$fansFlag(fansFlag);
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Changes the value the constructor set to 0; there is no matching getter here, so readers use
     * the public field.
     */
    public void setItemType(int itemType) {
        realmSet$itemType(itemType);
    }

    public void setLikeFlag(boolean likeFlag) {
        realmSet$likeFlag(likeFlag);
    }

    public void setLikes(int likes) {
        realmSet$likes(likes);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setNick(String nick) {
        realmSet$nick(nick);
    }

    public void setPrivacyType(int privacyType) {
        realmSet$privacyType(privacyType);
    }

    public void setShowTimeText(String showTimeText) {
        realmSet$showTimeText(showTimeText);
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setUid(int uid) {
        realmSet$uid(uid);
    }

    /**
     * Passes the caller's list on as it is; see realmSet$momentsPics for how it is kept.
     */
    public void setMomentsPics(RealmList<MomentsPicsBean> momentsPics) {
        realmSet$momentsPics(momentsPics);
    }


    /**
     * Reads the tape value through the accessor, like the other getters, and returns null on a
     * plain instance until setTape is called.
     */
    public String getTape() {
        return realmGet$tape();
    }

    public void setTape(String tape) {
        realmSet$tape(tape);
    }

    /**
     * The duration is stored and returned as a bare int; no unit is fixed by this class.
     */
    public int getTapeDuration() {
        return realmGet$tapeDuration();
    }

    public void setTapeDuration(int tapeDuration) {
        realmSet$tapeDuration(tapeDuration);
    }

    public int getTopicId() {
        return realmGet$topicId();
    }

    public void setTopicId(int topicId) {
        realmSet$topicId(topicId);
    }

    public String getTopicTitle() {
        return realmGet$topicTitle();
    }

    public void setTopicTitle(String topicTitle) {
        realmSet$topicTitle(topicTitle);
    }

    /**
     * Builds the text from the realmGet$ accessors, so a proxy shows its stored values. itemType
     * is left out, and a null string or list prints as null through string concatenation.
     */
    @Override
    public String toString() {
        return "MomentsBean{" + "avatar='" + realmGet$avatar() + '\'' + ", comments=" + realmGet$comments() +
                ", content='" + realmGet$content() + '\'' + ", createTime='" + realmGet$createTime() + '\'' + ", erbanNo="
                + realmGet$erbanNo() + ", fansFlag=" + realmGet$fansFlag() + ", gender=" + realmGet$gender() + ", id="
                + realmGet$id() + ", likeFlag=" + realmGet$likeFlag() + ", likes=" + realmGet$likes() + ", location='" +
                realmGet$location() + '\'' + ", nick='" + realmGet$nick() + '\'' + ", privacyType=" +
                realmGet$privacyType() + ", showTimeText='" + realmGet$showTimeText() + '\'' + ", state=" +
                realmGet$state() + ", tape='" + realmGet$tape() + '\'' + ", tapeDuration=" + realmGet$tapeDuration() +
                ", topicId=" + realmGet$topicId() + ", topicTitle='" + realmGet$topicTitle() + '\'' + ", type=" +
                realmGet$type() + ", uid=" + realmGet$uid() + ", momentsPics=" + realmGet$momentsPics() +
                '}';
    }


    /**
     * The realmGet$ and realmSet$ methods implement the proxy interface by reading and writing the
     * plain fields, and the public API routes through them. A Realm proxy subclass overrides them,
     * so nothing else in the class should touch the fields directly.
     */
    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public int realmGet$comments() {
        return comments;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$erbanNo() {
        return erbanNo;
    }

    @Override
    public boolean realmGet$fansFlag() {
        return fansFlag;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    /**
     * The only read of itemType through the proxy interface; the public field is read directly
     * elsewhere.
     */
    @Override
    public int realmGet$itemType() {
        return itemType;
    }

    @Override
    public boolean realmGet$likeFlag() {
        return likeFlag;
    }

    @Override
    public int realmGet$likes() {
        return likes;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$nick() {
        return nick;
    }

    @Override
    public int realmGet$privacyType() {
        return privacyType;
    }

    @Override
    public String realmGet$showTimeText() {
        return showTimeText;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$tape() {
        return tape;
    }

    @Override
    public int realmGet$tapeDuration() {
        return tapeDuration;
    }

    @Override
    public int realmGet$topicId() {
        return topicId;
    }

    @Override
    public String realmGet$topicTitle() {
        return topicTitle;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$uid() {
        return uid;
    }

    /**
     * Returns the field as a raw RealmList to match the override; callers get the typed view
     * through getMomentsPics.
     */
    @Override
    public RealmList realmGet$momentsPics() {
        return momentsPics;
    }


    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$comments(int comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$erbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    @Override
    public void realmSet$fansFlag(boolean fansFlag) {
        this.fansFlag = fansFlag;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    /**
     * Also used by the constructor to write the 0 default.
     */
    @Override
    public void realmSet$itemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public void realmSet$likeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    @Override
    public void realmSet$likes(int likes) {
        this.likes = likes;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$nick(String nick) {
        this.nick = nick;
    }

    @Override
    public void realmSet$privacyType(int privacyType) {
        this.privacyType = privacyType;
    }

    @Override
    public void realmSet$showTimeText(String showTimeText) {
        this.showTimeText = showTimeText;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public void realmSet$tape(String tape) {
        this.tape = tape;
    }

    @Override
    public void realmSet$tapeDuration(int tapeDuration) {
        this.tapeDuration = tapeDuration;
    }

    @Override
    public void realmSet$topicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public void realmSet$topicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$uid(int uid) {
        this.uid = uid;
    }

    /**
     * Keeps a reference to the passed list itself, so later changes made to that list by the
     * caller show through this object.
     */
    @Override
    public void realmSet$momentsPics(RealmList momentsPics) {
        this.momentsPics = momentsPics;
    }

    /**
     * For a RealmObjectProxy, realm$injectObjectContext binds the instance to its Realm object
     * context; for a plain instance the instanceof check fails and only the default below runs.
     */
    public MomentsBean(){
        //初始化realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        // Runs after the context injection, so an overriding realmSet$itemType on a proxy already
        // has its context when it writes. On a plain instance it stores 0, which equals the int
        // default.
        realmSet$itemType(0);
    }

}
