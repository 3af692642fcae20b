/*
 * Holds the recordId string returned when an order is placed, with a plain getter and setter.
 */
package com.jaldavia.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * Google 支付下单结果
 */
@DontProguardClass
public class GoogleOrderPlace {

    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
