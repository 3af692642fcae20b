// Stand-in for NetEase NIM SDK AuthService (NIM basesdk is native and too old here): login answers from the call itself, no server.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
