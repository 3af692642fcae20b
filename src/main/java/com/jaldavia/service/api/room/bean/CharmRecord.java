/*
 * Holds one charm entry made of an avatar, a nick and a charm amount, each stored as a String and
 * set through plain setters.
 */
package com.jaldavia.service.api.room.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class CharmRecord {

    private String avatar;
    /**
     * The charm amount is a String, so any sorting or summing must parse it first.
     */
    private String charmNum;
    private String nick;

    public String getAvatar() {
        return avatar;
    }

    public String getCharmNum() {
        return charmNum;
    }

    public String getNick() {
        return nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharmNum(String charmNum) {
        this.charmNum = charmNum;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
