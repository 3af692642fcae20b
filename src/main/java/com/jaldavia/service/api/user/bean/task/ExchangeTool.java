/*
 * Holds a coin count and a list of ItemsBean entries. Both the outer class and the nested item
 * class implement Serializable, so an instance can be written whole with Java serialization. That
 * only succeeds if the List implementation passed to setItems is itself serializable, since the
 * field is written along with the object. Neither class declares a serialVersionUID, so the
 * runtime computes one from the class shape.
 */
package com.jaldavia.service.api.user.bean.task;

import java.io.Serializable;
import java.util.List;

public class ExchangeTool implements Serializable {

    private int mcoinNum;
    /**
     * items is null until setItems runs; getItems hands back the stored list itself, so changes a
     * caller makes to it show up in this object.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getMcoinNum() {
        return mcoinNum;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setMcoinNum(int mcoinNum) {
        this.mcoinNum = mcoinNum;
    }

    /**
     * Of its nine fields, itemGold and itemNum have getters but no setters; they stay 0 unless
     * something assigns the fields directly.
     */
    public static class ItemsBean implements Serializable {

        private int itemCost;
        private int itemDay;
        private int itemGold;
        private int itemId;
        private String itemName;
        private int itemNum;
        private String itemPic;
        private int itemType;
        private String itemVggUrl;

        public int getItemCost() {
            return itemCost;
        }

        public int getItemDay() {
            return itemDay;
        }

        public int getItemGold() {
            return itemGold;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemNum() {
            return itemNum;
        }

        public String getItemPic() {
            return itemPic;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemVggUrl() {
            return itemVggUrl;
        }

        public void setItemCost(int itemCost) {
            this.itemCost = itemCost;
        }

        public void setItemDay(int itemDay) {
            this.itemDay = itemDay;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemPic(String itemPic) {
            this.itemPic = itemPic;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setItemVggUrl(String itemVggUrl) {
            this.itemVggUrl = itemVggUrl;
        }
    }
}
