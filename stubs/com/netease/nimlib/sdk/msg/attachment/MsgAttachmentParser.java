// Stand-in for NetEase NIM SDK MsgAttachmentParser (NIM basesdk is native and too old here): turns a custom message's attachment text back into the app's attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
