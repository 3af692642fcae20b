/*
 * Holds the diamond amount of a withdrawal as a double, so fractional amounts are kept.
 */
package com.jaldavia.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 提现结果
 */
@DontProguardClass
public class CashBean {

    private double diamondNum;

    public double getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(double diamondNum) {
        this.diamondNum = diamondNum;
    }
}
