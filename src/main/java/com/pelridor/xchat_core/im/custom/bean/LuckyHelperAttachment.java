package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 幸运小助手消息（开宝箱获得礼物）
 */
public class LuckyHelperAttachment extends CustomAttachment {

    private String title;
    private long uid;
    private String userName;
    private String boxName;
    private String giftName;
    private String giftUrl;

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public LuckyHelperAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("uid", uid);
        data.put("userName", userName);
        data.put("boxName", boxName);
        data.put("giftName", giftName);
        data.put("giftUrl", giftUrl);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        title = data.getString("title");
        uid = data.getLongValue("uid");
        userName = data.getString("userName");
        boxName = data.getString("boxName");
        giftName = data.getString("giftName");
        giftUrl = data.getString("giftUrl");
    }
}
