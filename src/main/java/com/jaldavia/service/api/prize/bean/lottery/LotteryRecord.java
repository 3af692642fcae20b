/*
 * A holder marked @DontProguardClass for one item entry. It holds a long createTime, a name, a
 * type, a picture address and a quantity, and passes values through unchanged.
 */
package com.jaldavia.service.api.prize.bean.lottery;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class LotteryRecord {

    /**
     * This is a long, like PrizeCallRecord and unlike PrizeCall.ItemsBean. This code does not
     * state its unit.
     */
    private long createTime;
    private String itemName;
    private int itemType;
    private String itemUrl;
    /**
     * The count is named quantity here, where the other beans use num, number, itemNum or total.
     */
    private int quantity;

    public long getCreateTime() {
        return createTime;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
