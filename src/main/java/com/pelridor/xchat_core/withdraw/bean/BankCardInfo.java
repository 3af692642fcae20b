/*
 * A bank choice for binding a card: an integer id with its name, plus a toString that prints both.
 */
package com.pelridor.xchat_core.withdraw.bean;

import java.io.Serializable;

/**
 * 可绑定的银行
 */
public class BankCardInfo implements Serializable {

    private int bankId;
    private String bankName;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public String toString() {
        return "BankCardInfo{bankId=" + bankId + ", bankName='" + bankName + "'}";
    }
}
