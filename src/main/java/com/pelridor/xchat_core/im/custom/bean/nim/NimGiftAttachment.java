package com.pelridor.xchat_core.im.custom.bean.nim;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.gift.GiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;

/**
 * <p> 点对点送礼消息
 */
public class NimGiftAttachment extends CustomAttachment {

    private String uid;
    private GiftReceiveInfo giftRecieveInfo;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public GiftReceiveInfo getGiftRecieveInfo() {
        return giftRecieveInfo;
    }

    public void setGiftRecieveInfo(GiftReceiveInfo giftRecieveInfo) {
        this.giftRecieveInfo = giftRecieveInfo;
    }

    public NimGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = (JSONObject) JSONObject.toJSON(giftRecieveInfo);
        if (data == null) {
            data = new JSONObject();
        }
        data.put("uid", uid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getString("uid");
        giftRecieveInfo = data.toJavaObject(GiftReceiveInfo.class);
    }
}
