/*
 * An entry describing a used wish item: record id, uid, room id, item details, price, invest cost,
 * quantity, two int codes (type and itemType) and a URL. Every field has a getter and a setter
 * that store values as given, without checks.
 */
package com.jaldavia.service.api.prize.bean.wish;

import java.io.Serializable;

public class WishUsedRecord implements Serializable {


    private int id;
    private int uid;
    private int itemId;
    private String itemName;
    private int goldPrice;
    /**
     * type and itemType are separate codes. setType does not touch itemType, and neither code has
     * values defined here.
     */
    private int type;
    private int num;
    private int itemType;
    /**
     * Held apart from goldPrice and num. No method here multiplies or sums them.
     */
    private int investCost;
    private int roomId;
    /**
     * A long, while id, uid and roomId are ints.
     */
    private long createTime;
    /**
     * A single URL, whereas WishRecord keeps picUrl and vggUrl separately.
     */
    private String url;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
    public int  getItemType(){
        return itemType;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public int getInvestCost() {
        return investCost;
    }

    public int getRoomId() {
        return roomId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setInvestCost(int investCost) {
        this.investCost = investCost;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
