/*
 * A serializable holder that pairs a number and a gold cost with a list of PrizeItems entries. Its
 * getters and setters pass values through unchanged and check nothing. Ints start at 0 and
 * references at null until they are set.
 */
package com.jaldavia.service.api.prize.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and older serialized forms can then no longer be read.
 */
public class CallPolymeric implements Serializable {

    private int number;
    private int goldCost;
    /**
     * The list is stored and returned by reference, so getPrizeItems gives back the very list
     * passed to setPrizeItems. Changes made through either reference are seen by both.
     */
    private List<PrizeItems> prizeItems;

    public int getGoldCost() {
        return goldCost;
    }

    public int getNumber() {
        return number;
    }

    public List<PrizeItems> getPrizeItems() {
        return prizeItems;
    }

    public void setGoldCost(int goldCost) {
        this.goldCost = goldCost;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrizeItems(List<PrizeItems> prizeItems) {
        this.prizeItems = prizeItems;
    }

    /**
     * This is a static nested entry type, so it can be created without an outer CallPolymeric.
     */
    public static class PrizeItems {

        /**
         * id and itemId are separate fields, and nothing here ties one to the other.
         */
        private int id;
        private int itemId;
        private String itemName;
        private int itemType;
        private int total;
        /**
         * priceUrl and itemUrl are plain strings, and their format is not checked.
         */
        private String priceUrl;
        private String itemUrl;

        public int getId() {
            return id;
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

        public String getItemUrl() {
            return itemUrl;
        }

        public String getPriceUrl() {
            return priceUrl;
        }

        public int getTotal() {
            return total;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }

        public void setPriceUrl(String priceUrl) {
            this.priceUrl = priceUrl;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
