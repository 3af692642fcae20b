package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 邀请好友消息
 */
public class InviteFriendAttachment extends CustomAttachment {

    private String params;

    public InviteFriendAttachment(int first, int second) {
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
        params = data.getString("params");
    }
}
