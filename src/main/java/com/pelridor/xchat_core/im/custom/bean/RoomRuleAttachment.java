/*
 * Carries a room's rule text as a custom IM attachment, stored under the single key rule in both
 * packData and parseData.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 *
 * <p> 房间规则
 */
public class RoomRuleAttachment extends IMCustomAttachment {
    private String rule;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public RoomRuleAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("rule", rule);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Goes through setRule; an absent key gives null.
        setRule(data.getString("rule"));
    }
}
