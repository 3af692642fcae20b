/*
 * Holds one gift entry as mutable state: six fields with a getter and setter each, no validation
 * and no derived values.
 */
package com.jaldavia.service.api.user.charge;

import java.io.Serializable;

public class GiftList implements Serializable {

    private String giftName;
    /**
     * giftType, id and number are boxed Integer, so each can be null, which is also their value
     * before a setter runs; unboxing a null result into an int throws NullPointerException.
     */
    private Integer giftType;
    private String giftUrl;
    private Integer id;
    private Integer number;
    private String unit;

    public String getGiftName() {
        return giftName;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
