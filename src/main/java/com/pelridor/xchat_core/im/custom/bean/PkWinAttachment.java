package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.pk.bean.PkWin;

/**
 * <p> PK 结果消息
 */
public class PkWinAttachment extends IMCustomAttachment {

    private PkWin pkWin;

    public PkWin getPkWin() {
        return pkWin;
    }

    public PkWinAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(pkWin);
    }

    @Override
    protected void parseData(JSONObject data) {
        pkWin = data.toJavaObject(PkWin.class);
    }
}
