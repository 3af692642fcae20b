/*
 * A record of one wish result: time, price, item id, name and type, quantity and two URLs. Its
 * getters and setters store and return values unchanged.
 */
package com.jaldavia.service.api.prize.bean.wish;

import java.io.Serializable;

public class WishRecord implements Serializable {


    /**
     * A long, set and returned unchanged.
     */
    private long createTime;
    /**
     * A long here, while WishLucky and WishPrize use int for goldPrice. Copying a value into those
     * needs a narrowing cast that drops bits above the int range, so 3000000000 becomes
     * -1294967296.
     */
    private long goldPrice;
    private int itemId;
    private String itemName;
    private int itemType;
    private int num;
    private String picUrl;
    private String vggUrl;

    public long getCreateTime() {
        return createTime;
    }

    public long getGoldPrice() {
        return goldPrice;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public int getNum() {
        return num;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoldPrice(long goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }
}
