/*
 * Custom message attachment that carries a user id and a mic position. packData writes both into a
 * JSON object, and parseData reads them back under the same keys, so the two methods must change
 * together.
 */
package com.pelridor.xchat_core.bean.attachmsg;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;

/**
 * <p> 麦序消息（邀请上麦、踢下麦、管理操作）
 */
public class RoomQueueMsgAttachment extends IMCustomAttachment {

    public String uid;
    public int micPosition;

    public RoomQueueMsgAttachment(int first, int second) {
        super(first, second);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("micPosition", micPosition);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getString("uid");
        // fastjson's getIntValue gives 0 when the key is missing, so an absent position reads as 0
        // rather than failing.
        micPosition = data.getIntValue("micPosition");
    }
}
