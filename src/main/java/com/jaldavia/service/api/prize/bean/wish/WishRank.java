/*
 * One row of a wish ranking. It holds the user's identity (uid, nick, erbanNo, avatar, gender),
 * charm and experience levels, and tol, each kept as given by plain accessors.
 */
package com.jaldavia.service.api.prize.bean.wish;

import java.io.Serializable;

public class WishRank implements Serializable {


    private int uid;
    private String nick;
    private int erbanNo;
    /**
     * An int code with no values defined here, 0 until set.
     */
    private int gender;
    private String avatar;
    private int charmLevel;
    private int experLevel;
    /**
     * Stored only. This class computes no ordering, so any sorting by tol is left to callers.
     */
    private int tol;

    public String getAvatar() {
        return avatar;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nick;
    }

    public int getTol() {
        return tol;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTol(int tol) {
        this.tol = tol;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
