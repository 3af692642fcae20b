/*
 * Turns the custom string of a room message into an IMCustomAttachment subclass. parse reads the
 * first and second codes, create picks the class, then the time and, if present, the data object
 * are applied. Codes with no match fall back to a plain IMCustomAttachment, so create itself never
 * returns null.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.pelridor.xchat_core.im.intimate.IntimateAttachment;
import com.pelridor.xchat_core.im.intimate.IntimateBreatheAttachment;
import com.pelridor.xchat_core.im.intimate.IntimateMicAttachment;

/**
 * 把房间长连接里的 custom 字符串解析成对应的附件
 */
public class IMCustomAttachParser {

    public static IMCustomAttachment parse(String json) {
        IMCustomAttachment attachment = null;
        // Any exception is caught and printed. If it is thrown after create, the partly filled
        // attachment is still returned; if before, the result is null.
        try {
            JSONObject object = JSON.parseObject(json);
            // A null parse result returns null at once, before any attachment exists.
            if (object == null) {
                return null;
            }
            int first = object.getIntValue("first");
            int second = object.getIntValue("second");
            attachment = create(first, second);
            // time is read for every attachment type, and a missing key gives 0.
            attachment.setTime(object.getLongValue("time"));
            JSONObject data = object.getJSONObject("data");
            if (data != null) {
                attachment.parseData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    /**
     * Some codes also check second. First 3 maps to MultiGiftAttachment only for second 31, 32 or
     * 33, so first 3 with second 30 breaks out of the switch and gets the generic attachment;
     * first 2 works the same way with second 21.
     */
    private static IMCustomAttachment create(int first, int second) {
        switch (first) {
            case 2:
                if (second == 21) {
                    return new RoomTipAttachment(first, second);
                }
                break;
            case 3:
                if (second == 31 || second == 32 || second == 33) {
                    return new MultiGiftAttachment(first, second);
                }
                break;
            case 4:
                return new RoomRuleAttachment(first, second);
            case 8:
                return new RoomQueueMsgAttachment(first, second);
            case 9:
                return new FaceAttachment(first, second);
            // Here second only chooses between two subclasses: second 2 gives PkWinAttachment and
            // any other value gives PkCustomAttachment. Cases 33, 42 and 45 follow the same
            // pattern with their own values.
            case 19:
                if (second == 2) {
                    return new PkWinAttachment(first, second);
                }
                return new PkCustomAttachment(first, second);
            case 33:
                if (second == 1) {
                    return new RoomCharmAttachment(first, second);
                }
                return new RoomCharmListAttachment(first, second);
            // 36 and 37 share MultiGiftAttachment whatever second is, unlike first 3, which needs
            // second 31 to 33.
            case 36:
            case 37:
                return new MultiGiftAttachment(first, second);
            case 38:
                return new GiftMagicAttachment(first, second);
            case 39:
                return new WishAttachment(first, second);
            case 40:
                return new CountdownAttachment(first, second);
            case 42:
                if (second == 4) {
                    return new IntimateMicAttachment(first, second);
                }
                return new IntimateAttachment(first, second);
            case 43:
                return new IntimateBreatheAttachment(first, second);
            case 45:
                if (second == 1 || second == 2) {
                    return new BroadcastAttachment(first, second);
                }
                return new PublicChatRoomAttachment(first, second);
            case 46:
                return new HomeNewUserAttachment(first, second);
            case 48:
                return new CallBoxAttachment(first, second);
            case 50:
                return new LuckyAttachment(first, second);
            case 51:
                return new SweetTravelAttachment(first, second);
            default:
                break;
        }
        return new IMCustomAttachment(first, second);
    }
}
