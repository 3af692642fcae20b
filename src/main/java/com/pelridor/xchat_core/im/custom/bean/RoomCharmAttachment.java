/*
 * Carries a room's latest charm values, a map from string keys to RoomCharmInfo, plus a timestamp,
 * as a custom IM attachment. packData writes both under the keys latestCharm and timestamps, and
 * parseData reads them back through fastjson.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelridor.xchat_core.bean.RoomCharmInfo;

import java.util.Map;

/**
 *
 * <p> 房间魅力值变化
 */
public class RoomCharmAttachment extends IMCustomAttachment {
    public Map<String, RoomCharmInfo> latestCharm;
    private long timestamps;

    public Map<String, RoomCharmInfo> getLatestCharm() {
        return latestCharm;
    }

    public void setLatestCharm(Map<String, RoomCharmInfo> latestCharm) {
        this.latestCharm = latestCharm;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }

    public RoomCharmAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("timestamps", timestamps);
        data.put("latestCharm", JSON.toJSON(latestCharm));
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Null data or a payload without latestCharm leaves both fields as they were, the
        // timestamp included.
        if(data == null || !data.containsKey("latestCharm")){
            return;
        }
        JSON params = data.getJSONObject("latestCharm");
        // getLongValue yields 0 when timestamps is absent.
        timestamps = data.getLongValue("timestamps");
        // The TypeReference keeps the generic value type, so map entries come back as
        // RoomCharmInfo objects rather than plain JSONObject values.
        latestCharm = JSON.parseObject(params.toJSONString(),new TypeReference<Map<String, RoomCharmInfo>>(){});
    }
}
