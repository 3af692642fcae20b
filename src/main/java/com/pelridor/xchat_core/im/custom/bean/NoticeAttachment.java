package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 系统通知消息
 */
public class NoticeAttachment extends CustomAttachment {

    private String title;

    public String getTitle() {
        return title;
    }

    public NoticeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        title = data.getString("title");
    }
}
