// Stand-in for NetEase NIM SDK UserInfoProvider (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);
}
