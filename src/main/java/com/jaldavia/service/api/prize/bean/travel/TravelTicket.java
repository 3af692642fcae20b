/*
 * Holds a gold amount, a number and a uid, all set and read without checks.
 */
package com.jaldavia.service.api.prize.bean.travel;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class TravelTicket {
    private int goldNum;
    private int number;
    /**
     * Kept as a String here, while TravelPrizeMsg stores uid as an int, so values must be
     * converted when moving between the two.
     */
    private String uid;

    public int getGoldNum() {
        return goldNum;
    }

    public int getNumber() {
        return number;
    }

    public String getUid() {
        return uid;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
