/*
 * Holds one entry of the contribution ranking: the contributor's uid, nick, avatar and summed
 * gold, each a plain serializable field with a getter and setter.
 */
package com.jaldavia.service.api.room.info;

import java.io.Serializable;

/**
 * 房间贡献（财富/魅力）榜的一项
 */
public class RoomConsumeInfo implements Serializable {

    private long ctrbUid;
    private String nick;
    private String avatar;
    /**
     * sumGold is a long, so large totals keep their full value instead of overflowing an int.
     */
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

    public long getSumGold() {
        return sumGold;
    }

    public void setSumGold(long sumGold) {
        this.sumGold = sumGold;
    }
}
