/*
 * Carries two plain lists, integer durations and string items, through getters and setters with no
 * validation.
 */
package com.pelridor.xchat_core.room.bean;

import java.util.List;

/**
 * <p> 房间拍卖配置信息
 */
public class RoomAuctionConfigBean {

    /**
     * Both lists stay null until set, and the setters keep the caller's list itself rather than a
     * copy, so later edits to that list show here.
     */
    private List<Integer> durationList;
    private List<String> itemList;

    public List<Integer> getDurationList() {
        return durationList;
    }

    public List<String> getItemList() {
        return itemList;
    }

    public void setDurationList(List<Integer> durationList) {
        this.durationList = durationList;
    }

    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String toString() {
        return "RoomAuctionConfigBean{" +
                "durationList=" + durationList +
                ", itemList=" + itemList +
                '}';
    }
}
