/*
 * The result of a wish draw: a type, a number, a lucky value, a list of main items and a list of
 * attached prizes. PrizesBean and ItemsBean carry the same seven fields but are distinct nested
 * types, so code that reads both lists needs to handle each type. Setters store list references as
 * given, so neither list is copied and either may be null.
 */
package com.jaldavia.service.api.prize.bean.wish;

import java.io.Serializable;
import java.util.List;

public class WishPrize implements Serializable {

    /**
     * Elements are PrizesBean, a separate type from the ItemsBean used by items, even though both
     * hold the same fields.
     */
    private List<PrizesBean> attachPrizes;
    private List<ItemsBean> items;
    /**
     * An int, unlike the double luckyValue in WishInfo. Moving a WishInfo value here needs an
     * explicit cast that truncates, so 2.7 becomes 2.
     */
    private int luckyValue;
    private int number;
    /**
     * An int code with no values defined in this class, 0 until set.
     */
    private int type;

    public List<PrizesBean> getAttachPrizes() {
        return attachPrizes;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getLuckyValue() {
        return luckyValue;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setAttachPrizes(List<PrizesBean> attachPrizes) {
        this.attachPrizes = attachPrizes;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested and Serializable, so a whole WishPrize can be serialized when its list
     * implementations are serializable too.
     */
    public static class PrizesBean implements Serializable {

        private int goldPrice;
        private int itemId;
        private String itemName;
        private int itemType;
        private int num;
        private String picUrl;
        /**
         * Stored next to picUrl as a second URL string. Neither URL is checked or parsed.
         */
        private String vggUrl;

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

        public int getNum() {
            return num;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getVggUrl() {
            return vggUrl;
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

    /**
     * Mirrors PrizesBean field for field, and a change to one type does not reach the other.
     */
    public static class ItemsBean implements Serializable {

        private int goldPrice;
        private int itemId;
        private String itemName;
        private int itemType;
        private int num;
        private String picUrl;
        private String vggUrl;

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

        public int getNum() {
            return num;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getVggUrl() {
            return vggUrl;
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
}
