/*
 * One withdraw option made mostly of public fields that are read directly. cashProdName also has a
 * getter, and isWd is written through setWd.
 */
package com.pelridor.xchat_core.withdraw.bean;

import java.io.Serializable;

/**
 * 提现档位
 */
public class WithdrwaListInfo implements Serializable {

    public String cashProdId;
    public String cashProdName;
    public double cashNum;
    public double diamondNum;
    public boolean isSelected;
    private boolean isWd;

    public String getCashProdName() {
        return cashProdName;
    }

    public void setWd(boolean wd) {
        isWd = wd;
    }
}
