/*
 * Holds experLevel and charmLevel for a text message as a custom IM attachment; only experLevel is
 * packed into and parsed from the JSON, so charmLevel stays on the local object.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class TextAttachment extends IMCustomAttachment {

    private int experLevel;
    private int charmLevel;

    @Override
    public int getCharmLevel() {
        return charmLevel;
    }

    @Override
    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    @Override
    public int getExperLevel() {
        return experLevel;
    }

    @Override
    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("experLevel", experLevel);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getInteger returns an Integer, so a payload without experLevel throws a
        // NullPointerException when it is unboxed.
        this.experLevel = data.getInteger("experLevel");
    }

}
