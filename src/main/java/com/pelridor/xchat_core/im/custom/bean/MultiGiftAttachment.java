package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;

/**
 * <p> 全麦礼物消息
 */
public class MultiGiftAttachment extends IMCustomAttachment {

    private String uid;
    private MultiGiftReceiveInfo multiGiftRecieveInfo;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public MultiGiftReceiveInfo getMultiGiftRecieveInfo() {
        return multiGiftRecieveInfo;
    }

    public MultiGiftAttachment(int first, int second) {
        super(first, second);
    }

    public void setMultiGiftAttachment(MultiGiftReceiveInfo multiGiftRecieveInfo) {
        this.multiGiftRecieveInfo = multiGiftRecieveInfo;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("experLevel", experLevel);
        data.put("multiGift", JSONObject.toJSON(multiGiftRecieveInfo));
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getString("uid");
        experLevel = data.getIntValue("experLevel");
        JSONObject multiGift = data.getJSONObject("multiGift");
        if (multiGift != null) {
            multiGiftRecieveInfo = multiGift.toJavaObject(MultiGiftReceiveInfo.class);
        }
    }
}
