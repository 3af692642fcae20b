package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.pk.bean.PkBean;

/**
 * <p> PK 开始/进行中的消息
 */
public class PkCustomAttachment extends IMCustomAttachment {

    private PkBean pkBean;

    public PkBean getPkBean() {
        return pkBean;
    }

    public void setPkBean(PkBean pkBean) {
        this.pkBean = pkBean;
    }

    public PkCustomAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(pkBean);
    }

    @Override
    protected void parseData(JSONObject data) {
        pkBean = data.toJavaObject(PkBean.class);
    }
}
