/*
 * A serializable holder for a list of ItemsBean entries plus a number and an openType. Its two
 * toString methods render the whole tree for logs. The outer toString prints items through
 * List.toString, which calls ItemsBean.toString on each entry.
 */
package com.jaldavia.service.api.prize.bean;

import java.io.Serializable;
import java.util.List;

public class PrizeCall implements Serializable {

    private int number;
    private int openType;
    /**
     * The list is held by reference and stays null until setItems is called.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getNumber() {
        return number;
    }

    public int getOpenType() {
        return openType;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    @Override
    public String toString() {
        // Fields print in the order number, items, openType, which is not the declaration order. A
        // null list prints as items=null, and an empty list prints as items=[].
        return "PrizeCall{" +
                "number=" + number +
                ", items=" + items +
                ", openType=" + openType +
                '}';
    }

    /**
     * A static nested entry type. createTime here is a String, while PrizeCallRecord keeps a field
     * of the same name as a long.
     */
    public static class ItemsBean {

        private String itemName;


        private String createTime;  //创建时间
        private int goldPrice;  //金币价格
        private int itemId;   //物品id
        private int itemType;  //物品类型
        private String picUrl;
        /**
         * num is a raw count with no check, so zero or negative values pass through.
         */
        private int num;
        private String vggUrl;

        public String getCreateTime() {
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

        public int getNum() {
            return num;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getVggUrl() {
            return vggUrl;
        }

        public void setCreateTime(String createTime) {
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


        public void setNum(int num) {
            this.num = num;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setVggUrl(String vggUrl) {
            this.vggUrl = vggUrl;
        }



        @Override
        public String toString() {
            // String fields are wrapped in single quotes and ints are not. For itemId 5 and
            // itemName Rose the output contains itemId=5, itemName='Rose'. A null name prints as
            // itemName='null'.
            return "ItemsBean{" +
                    "createTime='" + createTime + '\'' +
                    ", goldPrice=" + goldPrice +
                    ", itemId=" + itemId +
                    ", itemName='" + itemName + '\'' +
                    ", itemType=" + itemType +
                    ", num=" + num +
                    ", picUrl='" + picUrl + '\'' +
                    ", vggUrl='" + vggUrl + '\'' +
                    '}';
        }
    }


}
