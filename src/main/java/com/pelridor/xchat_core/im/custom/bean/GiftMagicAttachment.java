/*
 * Carries a magic gift payload as MagicInfo: parseData maps the whole data object onto it, and
 * packData converts it back to a JSON object.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.gift.MagicInfo;

/**
 * <p> 魔法礼物消息
 */
public class GiftMagicAttachment extends IMCustomAttachment {

    private MagicInfo info;

    public MagicInfo getInfo() {
        return info;
    }

    public GiftMagicAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(info);
    }

    @Override
    protected void parseData(JSONObject data) {
        info = data.toJavaObject(MagicInfo.class);
    }
}
