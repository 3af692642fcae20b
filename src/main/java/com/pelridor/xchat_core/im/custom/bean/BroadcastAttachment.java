/*
 * Carries a broadcast payload as a BroadcastBean: parseData maps the whole data object onto the
 * bean, and packData turns the bean back into a JSON object.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;

/**
 * <p> 全服广播消息
 */
public class BroadcastAttachment extends IMCustomAttachment {

    private BroadcastBean bean;

    public BroadcastBean getBean() {
        return bean;
    }

    public BroadcastAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(bean);
    }

    @Override
    protected void parseData(JSONObject data) {
        bean = data.toJavaObject(BroadcastBean.class);
    }
}
