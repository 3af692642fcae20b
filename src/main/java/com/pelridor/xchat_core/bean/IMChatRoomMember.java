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
    private int gender;
    private int experLevel;
    private int charmLevel;
    private String labelUrl;
    private String mx_url;
    private boolean is_new_user;
    private String car_name;
    private String car_url;
    private String headwear_url;
    private String headwearVggUrl;
    private boolean hasHeadwearVgg;
    private String bubbleFontColor;
    private String bubblePicUrlAndroid;
    private String taillightPicUrl;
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

    public int getExperLevel() {
        return experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public String getMx_url() {
        return mx_url;
    }

    public boolean isIs_new_user() {
        return is_new_user;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCar_url() {
        return car_url;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public String getHeadwearVggUrl() {
        return headwearVggUrl;
    }

    public boolean isHasHeadwearVgg() {
        return hasHeadwearVgg;
    }

    public String getBubblePicUrlAndroid() {
        return bubblePicUrlAndroid;
    }

    public String getTaillightPicUrl() {
        return taillightPicUrl;
    }

    public int getDef_user() {
        return def_user;
    }

    public int getIs_admission() {
        return is_admission;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 气泡字体颜色，未设置时用 defaultColor
     */
    public String getBubbleFontColor(String defaultColor) {
        return TextUtils.isEmpty(bubbleFontColor) ? defaultColor : bubbleFontColor;
    }
}
