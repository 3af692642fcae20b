/*
 * Carries an IntimateInfo inside a custom IM attachment. packData and parseData use the same eight
 * JSON keys, so a packed payload parses back to equal values for those fields. bosomFriendErBanNo
 * and isIm are not carried either way.
 */
package com.pelridor.xchat_core.im.intimate;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;

public class IntimateAttachment extends IMCustomAttachment {
    private IntimateInfo info;

    public IntimateAttachment(int first, int second) {
        super(first, second);
    }


    public IntimateInfo getInfo() {
        return info;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObj = new JSONObject();
        // Needs info to be set; each key is read from its getters.
        jsonObj.put("nick", info.getNick());
        jsonObj.put("giftId", info.getGiftId());
        jsonObj.put("uid", info.getUid());
        jsonObj.put("giftName", info.getGiftName());
        jsonObj.put("tips", info.getTips());
        jsonObj.put("erBanNo", info.getErBanNo());
        // The target getters are written under bosomFriend-prefixed keys, which match the key
        // names IntimateAllAttachment uses.
        jsonObj.put("bosomFriendUid", info.getTargetUid());
        jsonObj.put("bosomFriendNick", info.getTargetNick());
        return jsonObj;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each parse replaces info with a fresh object, so no value from an earlier payload is
        // left behind.
        IntimateInfo attachment = new IntimateInfo();
        info = attachment;
        attachment.setNick(data.getString("nick"));
        // With fastjson, a missing or null number gives 0 here; a missing string stays null.
        attachment.setGiftId(data.getIntValue("giftId"));
        attachment.setUid(data.getLongValue("uid"));
        attachment.setGiftName(data.getString("giftName"));
        attachment.setTips(data.getString("tips"));
        attachment.setErBanNo(data.getLongValue("erBanNo"));
        attachment.setTargetUid(data.getLongValue("bosomFriendUid"));
        attachment.setTargetNick(data.getString("bosomFriendNick"));
    }


    public void setInfo(IntimateInfo info) {
        this.info = info;
    }
}
