// Stand-in for NetEase NIM SDK UserInfo (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
