package com.pelridor.xchat_core.im.custom.bean.nim;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.activity.bean.LotteryInfo;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;

/**
 * <p> 抽奖活动消息
 */
public class LotteryAttachment extends CustomAttachment {

    private LotteryInfo lotteryInfo;

    public LotteryInfo getLotteryInfo() {
        return lotteryInfo;
    }

    public LotteryAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSONObject.toJSON(lotteryInfo);
    }

    @Override
    protected void parseData(JSONObject data) {
        lotteryInfo = data.toJavaObject(LotteryInfo.class);
    }
}
