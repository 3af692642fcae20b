// Stand-in for NetEase NIM SDK UserService (NIM basesdk is native and too old here): the users the stand-in server described (friends and the black list), as last pulled.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    NimUserInfo getUserInfo(String account);

    List<NimUserInfo> getUserInfoList(List<String> accounts);
}
