package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 幸运礼物中奖消息
 */
public class LuckyAttachment extends IMCustomAttachment {

    private String nick;
    private String giftName;
    private String giftUrl;
    private int count;

    public String getNick() {
        return nick;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getCount() {
        return count;
    }

    public LuckyAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("giftName", giftName);
        data.put("giftUrl", giftUrl);
        data.put("count", count);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        giftName = data.getString("giftName");
        giftUrl = data.getString("giftUrl");
        count = data.getIntValue("count");
    }
}
