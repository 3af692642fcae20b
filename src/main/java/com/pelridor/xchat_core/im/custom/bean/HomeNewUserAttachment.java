/*
 * Keeps the data object as received, without mapping it to a bean. packData returns that same
 * object, so it is null until parseData has run.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * <p> 首页新人消息，data 原样交给使用方
 */
public class HomeNewUserAttachment extends IMCustomAttachment {

    private JSON jSONObject;

    public HomeNewUserAttachment(int first, int second) {
        super(first, second);
    }

    public JSON getJSONObject() {
        return jSONObject;
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) jSONObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        jSONObject = data;
    }
}
