/*
 * Carries an IntimateMicInfo inside a custom IM attachment. Both directions use the same ten keys,
 * which are named like the fields, so packing and then parsing returns every field of the info.
 */
package com.pelridor.xchat_core.im.intimate;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;

public class IntimateMicAttachment extends IMCustomAttachment {
    private IntimateMicInfo info;

    public IntimateMicAttachment(int first, int second) {
        super(first, second);
    }


    public IntimateMicInfo getInfo() {
        return info;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObj = new JSONObject();
        // Needs info to be set, because each value is read from its getters.
        jsonObj.put("avatar", info.getAvatar());
        jsonObj.put("nick", info.getNick());
        jsonObj.put("bosomFriendAvatar", info.getBosomFriendAvatar());
        jsonObj.put("bosomFriendErBanNo", info.getBosomFriendErBanNo());
        jsonObj.put("bosomFriendNick", info.getBosomFriendNick());
        jsonObj.put("bosomFriendUid", info.getBosomFriendUid());
        jsonObj.put("erBanNo", info.getErBanNo());
        jsonObj.put("svgUrl", info.getSvgUrl());
        jsonObj.put("uid", info.getUid());
        jsonObj.put("content", info.getContent());
        return jsonObj;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A new info object replaces the old one on every parse before any field is read.
        IntimateMicInfo attachment = new IntimateMicInfo();
        info = attachment;
        attachment.setAvatar(data.getString("avatar"));
        attachment.setNick(data.getString("nick"));
        attachment.setBosomFriendAvatar(data.getString("bosomFriendAvatar"));
        // fastjson's getLongValue returns 0 for a missing or null key. For example, a payload
        // without "bosomFriendErBanNo" leaves that field at 0, while a missing "avatar" leaves the
        // avatar null.
        attachment.setBosomFriendErBanNo(data.getLongValue("bosomFriendErBanNo"));
        attachment.setBosomFriendNick(data.getString("bosomFriendNick"));
        attachment.setBosomFriendUid(data.getLongValue("bosomFriendUid"));
        attachment.setErBanNo(data.getLongValue("erBanNo"));
        attachment.setSvgUrl(data.getString("svgUrl"));
        attachment.setUid(data.getLongValue("uid"));
        attachment.setContent(data.getString("content"));
    }


    public void setInfo(IntimateMicInfo info) {
        this.info = info;
    }
}
