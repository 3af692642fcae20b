/*
 * Holds the same two auction option lists, but as entries that each pair a value with a boolean
 * selector flag, so a list of durations or items can carry which entries are marked. The outer
 * object only stores and returns the lists. Marking is done by calling setSelector on the nested
 * Duration and Item entries it holds.
 */
package com.pelridor.xchat_core.room.bean;

import java.util.List;

public class RoomAuctionConfigInfo {
    /**
     * Null until setDurationList is called. The getter hands back the stored list itself, so edits
     * made through it change this object's state.
     */
    private List<Duration> durationList;
    private List<Item> itemList;

    public List<Duration> getDurationList() {
        return durationList;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setDurationList(List<Duration> durationList) {
        this.durationList = durationList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String toString() {
        return "RoomAuctionConfigInfo{" +
                "durationList=" + durationList +
                ", itemList=" + itemList +
                '}';
    }

    public static class Duration {
        /**
         * Boxed Integer, so it may be null, and toString then prints integer=null.
         */
        Integer integer;
        boolean selector;

        public Integer getInteger() {
            return integer;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setInteger(Integer integer) {
            this.integer = integer;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }

        @Override
        public String toString() {
            return "Duration{" +
                    "integer=" + integer +
                    ", selector=" + selector +
                    '}';
        }
    }

    public static class Item {
        String item;
        /**
         * Package-private like item, so code in the same package can set it directly without the
         * setter.
         */
        boolean selector;

        public String getItem() {
            return item;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "item='" + item + '\'' +
                    ", selector=" + selector +
                    '}';
        }
    }
}
