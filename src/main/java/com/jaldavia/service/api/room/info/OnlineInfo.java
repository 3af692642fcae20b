/*
 * Carries one room member's profile and status fields as a plain serializable bean with getters
 * and setters. Field names are kept in snake_case and used as they are in the accessor names.
 * Every field keeps its Java default, such as 0, false or null, until it is set.
 */
package com.jaldavia.service.api.room.info;

import java.io.Serializable;

/**
 * No equals, hashCode or toString is defined, so instances compare by identity.
 */
public class OnlineInfo implements Serializable {

    /**
     * Held as a long, while ChairsInfo compares seated member accounts as strings, so matching
     * across the two needs String.valueOf.
     */
    private long account;
    private String nick;
    private String avatar;
    /**
     * A plain int code; no values are defined here.
     */
    private int gender;
    private long exper_level;
    private long charm_level;
    /**
     * The boolean is_ fields are read through isIs_ accessors, formed by putting "is" in front of
     * the field name.
     */
    private boolean is_online;
    private boolean is_creator;
    private boolean is_manager;
    private boolean is_black_list;
    /**
     * Like enter_time, a raw long with no unit or clock fixed by this class.
     */
    private long create_time;
    /**
     * A separate long number, independent of account.
     */
    private long erbanNo;
    /**
     * The url fields hold plain strings that are not checked or parsed here.
     */
    private String mx_url;
    private String car_url;
    private String car_name;
    private String headwear_url;
    private String headwear_name;
    private boolean is_new_user;
    /**
     * An int, unlike the other is_ fields, so its accessors are getIs_admission and
     * setIs_admission rather than isIs_.
     */
    private int is_admission;
    private boolean is_mute;
    private long enter_time;

    public long getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCar_url() {
        return car_url;
    }

    public long getCharm_level() {
        return charm_level;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getEnter_time() {
        return enter_time;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public long getExper_level() {
        return exper_level;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadwear_name() {
        return headwear_name;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    /**
     * Returns the raw int; no value is given a meaning here.
     */
    public int getIs_admission() {
        return is_admission;
    }

    public String getMx_url() {
        return mx_url;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Like the other flags, false until a setter runs.
     */
    public boolean isIs_black_list() {
        return is_black_list;
    }

    public boolean isIs_creator() {
        return is_creator;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public boolean isIs_mute() {
        return is_mute;
    }

    public boolean isIs_new_user() {
        return is_new_user;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setCar_url(String car_url) {
        this.car_url = car_url;
    }

    public void setCharm_level(long charm_level) {
        this.charm_level = charm_level;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setEnter_time(long enter_time) {
        this.enter_time = enter_time;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setExper_level(long exper_level) {
        this.exper_level = exper_level;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadwear_name(String headwear_name) {
        this.headwear_name = headwear_name;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    public void setIs_admission(int is_admission) {
        this.is_admission = is_admission;
    }

    public void setIs_black_list(boolean is_black_list) {
        this.is_black_list = is_black_list;
    }

    public void setIs_creator(boolean is_creator) {
        this.is_creator = is_creator;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public void setIs_mute(boolean is_mute) {
        this.is_mute = is_mute;
    }

    public void setIs_new_user(boolean is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public void setMx_url(String mx_url) {
        this.mx_url = mx_url;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
