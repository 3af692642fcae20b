/*
 * Carries a prize payload as PrizeData: parseData maps the whole data object onto it, and packData
 * turns it back into a JSON object.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.prize.PrizeData;

/**
 * <p> 呼叫宝箱中奖消息
 */
public class CallBoxAttachment extends IMCustomAttachment {

    private PrizeData prizeData;

    public PrizeData getPrizeData() {
        return prizeData;
    }

    /**
     * Set this before packData runs, because packing serializes whatever prizeData holds at that
     * moment.
     */
    public void setPrizeData(PrizeData prizeData) {
        this.prizeData = prizeData;
    }

    public CallBoxAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(prizeData);
    }

    @Override
    protected void parseData(JSONObject data) {
        prizeData = data.toJavaObject(PrizeData.class);
    }
}
