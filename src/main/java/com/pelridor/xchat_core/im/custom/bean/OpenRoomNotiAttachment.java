package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 关注的人开房通知
 */
public class OpenRoomNotiAttachment extends CustomAttachment {

    private long uid;

    public long getUid() {
        return uid;
    }

    public OpenRoomNotiAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getLongValue("uid");
    }
}
