// Stand-in for NetEase NIM SDK MsgStatusEnum (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail,
    read,
    unread
}
