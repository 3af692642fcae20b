/*
 * Holds a user's uid together with a gold balance and a diamond balance, both stored as double.
 */
package com.pelridor.xchat_core.pay.bean;

import java.io.Serializable;

/**
 * 钱包信息（金币、钻石余额）
 */
public class WalletInfo implements Serializable {

    private long uid;
    private double goldNum;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public double getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(double goldNum) {
        this.goldNum = goldNum;
    }

    /**
     * Public, with a getter but no setter, so it is written directly.
     */
    public double diamondNum;

    public double getDiamondNum() {
        return diamondNum;
    }
}
