/*
 * Describes a gift event as a custom IM attachment: the sender's nick, the gift id, name and
 * picture URL, its gold price, the count and a full-server flag. packData flattens these seven
 * fields into a JSONObject under their own names. parseData first lets the superclass read the
 * payload, then reads the same seven keys back.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 *
 * <p> 全球漫游
 */
public class SweetTravelAttachment extends IMCustomAttachment {
    private String nick;// 送礼昵称
    private int giftId;//礼物id
    private int goldPrice; // 礼物价格
    private String giftName; // 礼物描述
    private int count;// 礼物个数
    private boolean isFull; // 是否全服
    private String giftUrl;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isIsFull() {
        return isFull;
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
    }

    public SweetTravelAttachment(int first, int second) {
        super(first, second);
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    /**
     * Reads and writes the inherited charmLevel field, which is not among the keys packData
     * writes.
     */
    @Override
    public int getCharmLevel() {
        return charmLevel;
    }

    @Override
    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("giftId", giftId);
        data.put("goldPrice", goldPrice);
        data.put("giftName", giftName);
        data.put("count", count);
        data.put("isFull", isFull);
        data.put("giftUrl", giftUrl);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Runs the superclass parsing before the gift fields, so the superclass reads its own keys
        // from the same payload first.
        super.parseData(data);
        nick = data.getString("nick");
        // getIntValue gives 0 for any missing numeric key.
        giftId = data.getIntValue("giftId");
        goldPrice = data.getIntValue("goldPrice");
        giftName = data.getString("giftName");
        count = data.getIntValue("count");
        // getBoolean returns a Boolean, so a payload without isFull throws a NullPointerException
        // when it is unboxed.
        isFull = data.getBoolean("isFull");
        giftUrl = data.getString("giftUrl");
    }
}
