/*
 * Groups two lists, exchange details and consume details, that use the same CommonDetailsBean
 * element type, so one row class serves both. The element implements MultiItemEntity from the
 * list-adapter library, letting a multi-type adapter read each row's itemType to pick its layout.
 * Both lists are null until their setters run, and getters return the stored references
 * themselves.
 */
package com.jaldavia.service.api.user.bean.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TaskDetailInfo implements Serializable {

    private List<CommonDetailsBean> exchangeDetails;
    private List<CommonDetailsBean> consumeDetails;

    public List<CommonDetailsBean> getExchangeDetails() {
        return exchangeDetails;
    }

    public void setExchangeDetails(List<CommonDetailsBean> exchangeDetails) {
        this.exchangeDetails = exchangeDetails;
    }

    public List<CommonDetailsBean> getConsumeDetails() {
        return consumeDetails;
    }

    public void setConsumeDetails(List<CommonDetailsBean> consumeDetails) {
        this.consumeDetails = consumeDetails;
    }

    /**
     * Six plain fields with accessors; only getItemType carries a contract beyond storage, because
     * the adapter library calls it for each row.
     */
    public static class CommonDetailsBean implements MultiItemEntity, Serializable {

        private String consumeName;
        private int cost;
        private String itemName;
        private String itemPic;
        private int itemType;
        private long time;

        public String getConsumeName() {
            return consumeName;
        }

        public void setConsumeName(String consumeName) {
            this.consumeName = consumeName;
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemPic() {
            return itemPic;
        }

        public void setItemPic(String itemPic) {
            this.itemPic = itemPic;
        }

        /**
         * This getter implements MultiItemEntity.getItemType, so its name and int return type must
         * stay; the value set through setItemType decides which registered layout a row gets.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
