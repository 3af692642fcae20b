/*
 * Serializable data holder for one online room member. It carries identity, levels, decoration
 * image addresses, chat bubble styling and several int flags. Most getters and setters pass values
 * through unchanged, and getBubbleFontColor is the one accessor that applies a fallback.
 * online_num and timestamp have setters but no getters, so this class lets them be written but
 * never read back.
 */
package com.pelridor.xchat_core.bean;

import android.text.TextUtils;
import java.io.Serializable;

/**
 * 房间在线成员（房间长连接消息中的 member JSON）
 */
public class IMChatRoomMember implements Serializable {

    private String account;
    private String nick;
    private String avatar;
    /**
     * gender, experLevel and charmLevel are plain ints; nothing here checks their range.
     */
    private int gender;
    private int experLevel;
    private int charmLevel;
    private String labelUrl;
    private String mx_url;
    private boolean is_new_user;
    private String car_name;
    private String car_url;
    private String headwear_url;
    /**
     * headwearVggUrl and hasHeadwearVgg are stored independently, so the flag can be true while
     * the address is null, and the reverse.
     */
    private String headwearVggUrl;
    private boolean hasHeadwearVgg;
    /**
     * bubbleFontColor has no setter in this class; getBubbleFontColor is its only reader.
     */
    private String bubbleFontColor;
    private String bubblePicUrlAndroid;
    private String taillightPicUrl;
    /**
     * def_user and is_admission are flags held as ints rather than booleans, unlike is_new_user
     * and hasHeadwearVgg.
     */
    private int def_user;
    private int is_admission;
    private int online_num;
    private long timestamp;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getMx_url() {
        return mx_url;
    }

    public void setMx_url(String mx_url) {
        this.mx_url = mx_url;
    }

    /**
     * Accessor names keep the field's prefix, so the getter reads isIs_new_user.
     */
    public boolean isIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(boolean is_new_user) {
        this.is_new_user = is_new_user;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_url() {
        return car_url;
    }

    public void setCar_url(String car_url) {
        this.car_url = car_url;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    public String getHeadwearVggUrl() {
        return headwearVggUrl;
    }

    public void setHeadwearVggUrl(String headwearVggUrl) {
        this.headwearVggUrl = headwearVggUrl;
    }

    public boolean isHasHeadwearVgg() {
        return hasHeadwearVgg;
    }

    public void setHasHeadwearVgg(boolean hasHeadwearVgg) {
        this.hasHeadwearVgg = hasHeadwearVgg;
    }

    public String getBubblePicUrlAndroid() {
        return bubblePicUrlAndroid;
    }

    public void setBubblePicUrlAndroid(String bubblePicUrlAndroid) {
        this.bubblePicUrlAndroid = bubblePicUrlAndroid;
    }

    public String getTaillightPicUrl() {
        return taillightPicUrl;
    }

    public void setTaillightPicUrl(String taillightPicUrl) {
        this.taillightPicUrl = taillightPicUrl;
    }

    public int getDef_user() {
        return def_user;
    }

    public void setDef_user(int def_user) {
        this.def_user = def_user;
    }

    public int getIs_admission() {
        return is_admission;
    }

    public void setIs_admission(int is_admission) {
        this.is_admission = is_admission;
    }

    /**
     * Write-only here: no getter exists for online_num.
     */
    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    /**
     * Write-only here as well; no getter exists for timestamp.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 气泡字体颜色，未设置时用 defaultColor
     */
    public String getBubbleFontColor(String defaultColor) {
        // TextUtils.isEmpty treats both null and a zero-length string as unset. For example, a
        // null or empty color returns defaultColor, while a stored value such as "#FF0000" is
        // returned as is, even if it is only spaces.
        return TextUtils.isEmpty(bubbleFontColor) ? defaultColor : bubbleFontColor;
    }
}
