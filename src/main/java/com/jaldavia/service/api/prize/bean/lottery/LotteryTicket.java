/*
 * A holder marked @DontProguardClass for five ints: turntableCount, fragmentCount, erBanNo,
 * goldCost and uid. They start at 0 and pass through unchanged.
 */
package com.jaldavia.service.api.prize.bean.lottery;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class LotteryTicket {

    /**
     * These are the same five fields as LotteryAward without its item list. A LotteryAward's
     * values can fill a LotteryTicket one setter at a time.
     */
    private int turntableCount;
    private int fragmentCount;
    private int erBanNo;
    private int goldCost;
    private int uid;

    public int getErBanNo() {
        return erBanNo;
    }

    public int getFragmentCount() {
        return fragmentCount;
    }

    public int getGoldCost() {
        return goldCost;
    }

    public int getTurntableCount() {
        return turntableCount;
    }

    public int getUid() {
        return uid;
    }

    public void setErBanNo(int erBanNo) {
        this.erBanNo = erBanNo;
    }

    public void setFragmentCount(int fragmentCount) {
        this.fragmentCount = fragmentCount;
    }

    public void setGoldCost(int goldCost) {
        this.goldCost = goldCost;
    }

    public void setTurntableCount(int turntableCount) {
        this.turntableCount = turntableCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
