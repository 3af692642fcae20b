/*
 * A mutable carrier for the outcome of a merge: the resulting gift id, the item id, name and
 * picture URL, a quantity and two cost figures. Each has a getter and a setter that stores the
 * value without checking it.
 */
package com.jaldavia.service.api.prize.bean.travel;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class GiftMergeResult {
    /**
     * Separate from goldCost. Both are plain ints, and nothing here relates them or sums them.
     */
    private int composeCost;
	private int composeGiftId;  //合成后的商品id
	private int goldCost;       //合成消耗金额
	private int itemId;         //商品id
	private String itemName;    //商品名称
	private String itemUrl;     //商品图片url
	private int num;            //数量

    public int getComposeCost() {
        return composeCost;
    }

    public int getComposeGiftId() {
        return composeGiftId;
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

    public String getItemUrl() {
        return itemUrl;
    }

    public int getNum() {
        return num;
    }

    /**
     * Setters accept any int, including zero and negatives.
     */
    public void setComposeCost(int composeCost) {
        this.composeCost = composeCost;
    }

    public void setComposeGiftId(int composeGiftId) {
        this.composeGiftId = composeGiftId;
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

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
