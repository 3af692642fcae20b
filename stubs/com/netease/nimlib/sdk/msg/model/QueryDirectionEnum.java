// Stand-in for NetEase NIM SDK QueryDirectionEnum (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
