/*
 * Purchase result handed back to the web page: an int code, the order number and a message, kept
 * as plain Serializable fields with getters and setters and no logic.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * 回给 H5 的购买结果
 */
public class JsChargeInfo implements Serializable {

    private int code;
    private String orderNo;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
