/*
 * A travel prize message: a nickname and an int uid, with an item name and a quantity. All are
 * stored as given through plain getters and setters.
 */
package com.jaldavia.service.api.prize.bean.travel;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class TravelPrizeMsg {

    private String itemName;
    private String nick;
    /**
     * Defaults to 0 until setNum runs, so an unset quantity reads as zero.
     */
    private int num;
    private int uid;

    public String getItemName() {
        return itemName;
    }

    public String getNick() {
        return nick;
    }

    public int getNum() {
        return num;
    }

    public int getUid() {
        return uid;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
