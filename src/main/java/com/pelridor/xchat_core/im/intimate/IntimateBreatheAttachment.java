/*
 * Receive-only attachment: parseData fills the list from the payload, while packData sends
 * nothing.
 */
package com.pelridor.xchat_core.im.intimate;

import com.alibaba.fastjson.JSONObject;
import com.dalvenix.core.util.JsonParserUtil;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;

import java.util.List;

/**
 * 呼吸灯
 */
public class IntimateBreatheAttachment extends IMCustomAttachment {
    private List<IntimateBreathe> list;

    public IntimateBreatheAttachment(int first, int second) {
        super(first, second);
    }


    public List<IntimateBreathe> getList() {
        return list;
    }

    @Override
    protected JSONObject packData() {
        // Returns an empty object, so a list set through setList is not included in the packed
        // payload.
        return new JSONObject();
    }

    @Override
    protected void parseData(JSONObject data) {
        // Reads breathingLampList as a string. fastjson gives a nested array back as its JSON
        // text, and parseList then turns that text into IntimateBreathe entries.
        String breathingLampList = data.getString("breathingLampList");
        List<IntimateBreathe> parse = JsonParserUtil.parseList(breathingLampList, IntimateBreathe.class);
        list = parse;
    }


    public void setList(List<IntimateBreathe> list) {
        this.list = list;
    }
}
