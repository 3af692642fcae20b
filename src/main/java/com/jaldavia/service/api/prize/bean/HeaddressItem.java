/*
 * A serializable flat holder of eleven fields that describe an item: id, name, type, cost, days, a
 * max number, and a quantity and picture for both the item and its props. The getters and setters
 * pass values through unchanged. Ints default to 0 and strings to null.
 */
package com.jaldavia.service.api.prize.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field set changes the derived one.
 */
public class HeaddressItem implements Serializable {
    private int days;
    private int goldCost;
    private int itemId;
    private String itemName;
    private int itemQuantity;
    /**
     * maxNum is only stored. No setter checks itemQuantity or propsQuantity against it, and
     * negative values are accepted.
     */
    private int maxNum;
    private String picUrl;
    /**
     * The item and props fields come as parallel groups of name, quantity and picture. Each is set
     * on its own, so a caller must fill both groups to keep them consistent.
     */
    private String propsIcon;
    private String propsName;
    private int propsQuantity;
    /**
     * type is a raw int with no range check.
     */
    private int type;

    public int getDays() {
        return days;
    }

    public int getGoldCost() {
        return goldCost;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPropsIcon() {
        return propsIcon;
    }

    public String getPropsName() {
        return propsName;
    }

    public int getPropsQuantity() {
        return propsQuantity;
    }

    public int getType() {
        return type;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setGoldCost(int goldCost) {
        this.goldCost = goldCost;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPropsIcon(String propsIcon) {
        this.propsIcon = propsIcon;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public void setPropsQuantity(int propsQuantity) {
        this.propsQuantity = propsQuantity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
