/*
 * Joins the IMCustomAttachment format to the SDK's MsgAttachment type so CustomAttachParser can
 * return it; it adds no fields, and both constructors defer to the base class.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 云信点对点自定义消息的附件（格式同 {@link IMCustomAttachment}）
 */
public class CustomAttachment extends IMCustomAttachment implements MsgAttachment {

    public CustomAttachment() {
    }

    public CustomAttachment(int first, int second) {
        super(first, second);
    }
}
