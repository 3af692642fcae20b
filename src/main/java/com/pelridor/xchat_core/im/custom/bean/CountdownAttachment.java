/*
 * Carries a seat position and a countdown value as two ints. packData writes them under the keys
 * position and countTime, and parseData reads the same keys back.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 麦位倒计时消息
 */
public class CountdownAttachment extends IMCustomAttachment {

    private int position;
    private int countTime;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCountTime() {
        return countTime;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }

    public CountdownAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("position", position);
        data.put("countTime", countTime);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getIntValue yields 0 for a missing key, so an absent field reads as position 0 or
        // countdown 0.
        position = data.getIntValue("position");
        countTime = data.getIntValue("countTime");
    }
}
