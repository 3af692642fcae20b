/*
 * Holds a list of GiftInfo in the field gift, which is read and replaced through its getter and
 * setter.
 */
package com.pelridor.xchat_core.gift;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物列表
 */
public class GiftListInfo implements Serializable {

    private List<GiftInfo> gift;

    public List<GiftInfo> getGift() {
        return gift;
    }

    public void setGift(List<GiftInfo> gift) {
        this.gift = gift;
    }
}
