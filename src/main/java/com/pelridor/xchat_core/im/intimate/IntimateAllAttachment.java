/*
 * Carries an IntimateAllInfo inside a custom IM attachment and converts it to and from JSON.
 * packData writes the info's fields under fixed keys, while parseData builds a new info object
 * from the whole payload through JsonParserUtil.
 */
package com.pelridor.xchat_core.im.intimate;

import com.alibaba.fastjson.JSONObject;
import com.dalvenix.core.util.JsonParserUtil;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;

public class IntimateAllAttachment extends IMCustomAttachment {
    private IntimateAllInfo info;

    public IntimateAllAttachment(int first, int second) {
        super(first, second);
    }


    public IntimateAllInfo getInfo() {
        return info;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("nick", info.getNick());
        jsonObj.put("giftId", info.getGiftId());
        jsonObj.put("uid", info.getUid());
        jsonObj.put("bosomFriendNick", info.getBosomFriendNick());
        jsonObj.put("giftName", info.getGiftName());
        jsonObj.put("levelName", info.getLevelName());
        jsonObj.put("bosomFriendName", info.getBosomFriendName());
        jsonObj.put("giftUrl", info.getGiftUrl());
        jsonObj.put("bosomFriendUid", info.getBosomFriendUid());
        jsonObj.put("erBanNo", info.getErBanNo());
        jsonObj.put("roomUid", info.getRoomUid());
        jsonObj.put("hasRoom", info.isHasRoom());
        return jsonObj;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The whole payload is handed over as JSON text with IntimateAllInfo as the target,
        // instead of being read key by key as packData writes it.
        IntimateAllInfo attachment = JsonParserUtil.parseObject(data.toJSONString(), IntimateAllInfo.class);
        setInfo(attachment);
    }


    public void setInfo(IntimateAllInfo info) {
        this.info = info;
    }
}
