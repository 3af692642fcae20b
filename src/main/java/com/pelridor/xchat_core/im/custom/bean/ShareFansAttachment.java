/*
 * Carries a room share message as one opaque string under the key params; it extends
 * CustomAttachment, not IMCustomAttachment.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 *
 * <p> 房间分享自定义消息
 */
public class ShareFansAttachment extends CustomAttachment {
    private String params;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public ShareFansAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("params", params);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A payload without params sets the field to null.
        params = data.getString("params");
    }
}
