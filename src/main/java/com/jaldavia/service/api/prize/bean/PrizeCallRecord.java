/*
 * A serializable flat record of one item entry. It holds a time, a gold price, an id, a name, a
 * type, a count, two picture addresses and a nick. Values pass through its getters and setters
 * unchanged.
 */
package com.jaldavia.service.api.prize.bean;

import java.io.Serializable;

/**
 * 类描述：召唤记录
 */
public class PrizeCallRecord implements Serializable {

    /**
     * createTime is a long here but a String in PrizeCall.ItemsBean, so copying between the two
     * needs a conversion. This code does not fix its unit.
     */
    private long createTime;
    private int goldPrice;
    private int itemId;
    private String itemName;
    private int itemType;
    private int num;
    private String picUrl;
    private String vggUrl;
    /**
     * nick is the only field not also found in PrizeCall.ItemsBean, and it stays null until
     * setNick is called.
     */
    private String nick;

    public long getCreateTime() {
        return createTime;
    }

    public int getGoldPrice() {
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

    public String getNick() {
        return nick;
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

    public void setGoldPrice(int goldPrice) {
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

    public void setNick(String nick) {
        this.nick = nick;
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
