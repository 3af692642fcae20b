/*
 * Turns the attachment string of a point-to-point custom IM message into a CustomAttachment
 * subclass. parse reads first and second, create picks the class, and the data object, if present,
 * is handed to that attachment's parseData.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.pelridor.xchat_core.im.custom.bean.nim.LotteryAttachment;
import com.pelridor.xchat_core.im.custom.bean.nim.NimGiftAttachment;

/**
 * 把云信点对点自定义消息的附件字符串解析成对应的附件（格式同 {@link IMCustomAttachParser}）
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        int first = object.getIntValue("first");
        int second = object.getIntValue("second");
        CustomAttachment attachment = create(first, second);
        // Without a data object, the attachment keeps whatever its constructor set.
        JSONObject data = object.getJSONObject("data");
        if (data != null) {
            attachment.parseData(data);
        }
        return attachment;
    }

    /**
     * Only first decides the class. For example, first 13 gives a LotteryAttachment whatever
     * second is, and an unlisted first such as 7 gives a plain CustomAttachment.
     */
    private static CustomAttachment create(int first, int second) {
        switch (first) {
            case 3:
                return new NimGiftAttachment(first, second);
            case 6:
                return new OpenRoomNotiAttachment(first, second);
            case 10:
                return new NoticeAttachment(first, second);
            case 13:
                return new LotteryAttachment(first, second);
            case 20:
                return new ShareFansAttachment(first, second);
            default:
                return new CustomAttachment(first, second);
        }
    }
}
