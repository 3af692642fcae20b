/*
 * Describes one top-up option: a product id, a product name and an int amount, each with
 * accessors.
 */
package com.pelridor.xchat_core.pay.bean;

import java.io.Serializable;

/**
 * 充值档位
 */
public class ChargeBean implements Serializable {

    private String chargeProdId;
    private String prodName;
    private int money;

    public String getChargeProdId() {
        return chargeProdId;
    }

    public void setChargeProdId(String chargeProdId) {
        this.chargeProdId = chargeProdId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * Public and written directly, with no getter or setter, unlike the fields above.
     */
    public boolean isSelected;
}
