/*
 * Plain serializable row of the room contribution ranking: contributor uid, nick, avatar, gender,
 * two level values and a gold total, each with a getter and setter. No field is checked or
 * derived; sumGold is a long, while both levels are ints.
 */
package com.pelridor.xchat_core.room.queue.bean;

import java.io.Serializable;

/**
 * 房间贡献榜的一项
 */
public class RoomConsumeInfo implements Serializable {

    private long ctrbUid;
    private String nick;
    private String avatar;
    private int gender;
    private int experLevel;
    private int charmLevel;
    private long sumGold;

    public long getCtrbUid() {
        return ctrbUid;
    }

    public void setCtrbUid(long ctrbUid) {
        this.ctrbUid = ctrbUid;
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

    public long getSumGold() {
        return sumGold;
    }

    public void setSumGold(long sumGold) {
        this.sumGold = sumGold;
    }
}
