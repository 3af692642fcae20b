/*
 * Carries a prize win, held as a PrizeData, as a custom IM attachment. packData copies seven
 * PrizeData properties into flat keys of the same names. parseData builds a fresh PrizeData from
 * those keys and replaces any earlier one.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.prize.PrizeData;

/**
 *
 * <p> 中奖消息
 */
public class WishAttachment extends IMCustomAttachment {

    private PrizeData prizeData;

    public PrizeData getPrizeData() {
        return prizeData;
    }

    public void setPrizeData(PrizeData prizeData) {
        this.prizeData = prizeData;
    }

    public WishAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // prizeData must be set before packing, since every key is read from it.
        jsonObject.put("count", prizeData.getCount());
        jsonObject.put("giftName", prizeData.getGiftName());
        jsonObject.put("goldPrice", prizeData.getGoldPrice());
        jsonObject.put("nick", prizeData.getNick());
        jsonObject.put("giftUrl", prizeData.getGiftUrl());
        jsonObject.put("giftId", prizeData.getGiftId());
        jsonObject.put("itemType", prizeData.getItemType());
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        prizeData = new PrizeData();
        // getIntValue turns missing counts, prices, ids and item types into 0, while missing
        // strings stay null.
        prizeData.setCount(data.getIntValue("count"));
        prizeData.setGiftName(data.getString("giftName"));
        prizeData.setGoldPrice(data.getIntValue("goldPrice"));
        prizeData.setNick(data.getString("nick"));
        prizeData.setGiftUrl(data.getString("giftUrl"));
        prizeData.setGiftId(data.getIntValue("giftId"));
        prizeData.setItemType(data.getIntValue("itemType"));
    }
}
