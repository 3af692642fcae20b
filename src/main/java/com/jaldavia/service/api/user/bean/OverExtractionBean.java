/*
 * Holds three independent boolean flags, hasAliPay, hasBankCard and hasWeChetPay, for one uid;
 * each reads false until set, and the class never combines them.
 */
package com.jaldavia.service.api.user.bean;

import java.io.Serializable;

public class OverExtractionBean implements Serializable{

    private boolean hasAliPay;
    private boolean hasBankCard;
    private boolean hasWeChetPay;
    /**
     * uid is a long here, while several sibling beans use int, so values copied between them can
     * narrow.
     */
    private long uid;

    public long getUid() {
        return uid;
    }

    public boolean isHasAliPay() {
        return hasAliPay;
    }

    public boolean isHasBankCard() {
        return hasBankCard;
    }

    public boolean isHasWeChetPay() {
        return hasWeChetPay;
    }

    public void setHasAliPay(boolean hasAliPay) {
        this.hasAliPay = hasAliPay;
    }

    public void setHasBankCard(boolean hasBankCard) {
        this.hasBankCard = hasBankCard;
    }

    public void setHasWeChetPay(boolean hasWeChetPay) {
        this.hasWeChetPay = hasWeChetPay;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
