/*
 * Describes the gifts for a wish: one lucky item plus a list of prize items. The nested LuckyItem
 * and PrizeItem have identical fields and accessors but are separate types, so one cannot be
 * passed where the other is expected. All three classes are Serializable. A WishGift can therefore
 * be serialized with its nested items, as long as the list implementation is serializable too.
 */
package com.jaldavia.service.api.prize.bean.wish;

import java.io.Serializable;
import java.util.List;

public class WishGift implements Serializable {

    private LuckyItem luckyItem;
    /**
     * May be null. getPrizeItems returns the same reference that was given to the setter, not a
     * copy.
     */
    private List<PrizeItem> prizeItems;

    public LuckyItem getLuckyItem() {
        return luckyItem;
    }

    public void setLuckyItem(LuckyItem luckyItem) {
        this.luckyItem = luckyItem;
    }

    public List<PrizeItem> getPrizeItems() {
        return prizeItems;
    }

    public void setPrizeItems(List<PrizeItem> prizeItems) {
        this.prizeItems = prizeItems;
    }

    /**
     * Static nested, so it needs no enclosing WishGift instance and can be built on its own.
     */
    public static class LuckyItem implements Serializable {

        private int goldCost;
        private int itemId;
        private String itemName;
        private String itemUrl;

        public int getGoldCost() {
            return goldCost;
        }

        public void setGoldCost(int goldCost) {
            this.goldCost = goldCost;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }
    }

    /**
     * Has the same shape as LuckyItem. Converting between the two means copying each field by
     * hand.
     */
    public static class PrizeItem implements Serializable {

        private int goldCost;
        private int itemId;
        private String itemName;
        private String itemUrl;

        public int getGoldCost() {
            return goldCost;
        }

        public void setGoldCost(int goldCost) {
            this.goldCost = goldCost;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }
    }
}
