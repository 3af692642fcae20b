/*
 * Holds a user profile made of identity fields (uid, erbanNo, nick, avatar, phone), personal
 * fields (age, birth, gender) and counters (charmLevel, experLevel, fansNum, followNum). Each is a
 * plain field with a getter and setter. Nothing is derived: age and birth are stored separately,
 * so setting one never updates the other.
 */
package com.pelridor.xchat_core.user.bean;

public class NewUserBean {


    /**
     * age : 0
     * avatar : string
     * birth : 0
     * charmLevel : 0
     * erbanNo : 0
     * experLevel : 0
     * fansNum : 0
     * followNum : 0
     * gender : 0
     * nick : string
     * phone : string
     * uid : 0
     */

    private int age;
    private String avatar;
    /**
     * Stored as a long with no unit or format enforced here; the default is 0.
     */
    private long birth;
    private int charmLevel;
    private long erbanNo;
    private int experLevel;
    /**
     * fansNum and followNum are ints with no bounds check, so their setters accept negatives and
     * nothing here keeps them in step with any list.
     */
    private int fansNum;
    private int followNum;
    /**
     * A raw int code; unlike FansInfo, this class has no mapping to GenderEnum, so callers read
     * the number directly.
     */
    private int gender;
    private String nick;
    private String phone;
    private long uid;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public long getUid() {
        return uid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
