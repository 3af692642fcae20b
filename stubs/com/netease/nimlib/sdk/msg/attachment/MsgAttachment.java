// Stand-in for NetEase NIM SDK MsgAttachment (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
