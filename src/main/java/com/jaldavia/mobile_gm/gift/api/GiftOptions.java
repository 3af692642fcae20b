package com.jaldavia.mobile_gm.gift.api;

public class GiftOptions {

    private long giftId;

    private int count;

    private int type;


    public int getCount() {
        return count;
    }

    public long getGiftId() {
        return giftId;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
