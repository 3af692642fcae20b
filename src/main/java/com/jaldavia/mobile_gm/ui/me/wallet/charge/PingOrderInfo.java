/*
 * Serializable holder for seven string fields of a payment order: amount, payee name, original id,
 * product name, transaction number, app id and order number. Each field is read and written
 * through a plain getter and setter, and toString lists them all.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.charge;

import java.io.Serializable;

/**
 * <p> ping order info bean </p>
 */
public class PingOrderInfo implements Serializable {

    /**
     * The setters store whatever they are given, including null, with no checks or trimming.
     */
    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setOrder_amout(String order_amout) {
        this.order_amout = order_amout;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOriginal_id(String original_id) {
        this.original_id = original_id;
    }

    public void setPayee_name(String payee_name) {
        this.payee_name = payee_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setTrx_no(String trx_no) {
        this.trx_no = trx_no;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getOrder_amout() {
        return order_amout;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOriginal_id() {
        return original_id;
    }

    public String getPayee_name() {
        return payee_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getTrx_no() {
        return trx_no;
    }

    /**
     * The field name is spelled order_amout, and its getter and setter use the same spelling.
     */
    private String order_amout;

    private String payee_name;

    private String original_id;

    private String product_name;

    private String trx_no;

    private String app_id;

    private String order_no;

    /**
     * Each value is wrapped in single quotes; a null field prints as null inside the quotes, for
     * example order_amout='null'.
     */
    @Override
    public String toString() {
        return "PingOrderInfo{" +
                "order_amout='" + order_amout + '\'' +
                ", payee_name='" + payee_name + '\'' +
                ", original_id='" + original_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", trx_no='" + trx_no + '\'' +
                ", app_id='" + app_id + '\'' +
                ", order_no='" + order_no + '\'' +
                '}';
    }
}
