/*
 * One ranking-list entry: the user's identity and profile fields plus two numeric values. It is
 * held as Serializable fields with plain getters and setters and has no logic of its own.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * 排行榜的一项
 */
public class RankingInfo implements Serializable {

    /**
     * uid is a long here, whereas IMChatRoomMember keeps the user's account as a String.
     */
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private int experLevel;
    private int charmLevel;
    /**
     * totalNum is a double, so callers that format it for display must decide how to show
     * fractional parts.
     */
    private double totalNum;
    /**
     * distance is also a double; nothing here fixes its unit or checks its sign.
     */
    private double distance;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public double getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
