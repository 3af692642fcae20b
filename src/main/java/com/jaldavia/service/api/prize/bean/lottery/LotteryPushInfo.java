/*
 * Holds one lottery win broadcast: the winner's nick, the item name and its worth, each with a
 * plain getter and setter and no checks.
 */
package com.jaldavia.service.api.prize.bean.lottery;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 锦鲤抽奖中奖的广播推送
 */
@DontProguardClass
public class LotteryPushInfo {

    private String nick;
    private String itemName;
    /**
     * worth is an int, so it reads as zero until set.
     */
    private int worth;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getWorth() {
        return worth;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }
}
