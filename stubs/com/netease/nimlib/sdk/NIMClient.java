// Stand-in for NetEase NIM SDK NIMClient (NIM basesdk is native and too old here): hands out the service stand-ins (LocalIM, which goes through the stand-in server).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.session.LocalIM;

/**
 * Hands out only the seven service interfaces tested below and throws IllegalArgumentException for
 * any other SDK service, which the SDK itself would serve; getStatus reads LocalIM's status.
 */
public final class NIMClient {

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        LocalIM im = LocalIM.get();
        if (clazz == MsgService.class) {
            return (T) im.msgService();
        }
        if (clazz == MsgServiceObserve.class) {
            return (T) im.msgServiceObserve();
        }
        if (clazz == AuthService.class) {
            return (T) im.authService();
        }
        if (clazz == AuthServiceObserver.class) {
            return (T) im.authServiceObserver();
        }
        if (clazz == FriendService.class) {
            return (T) im.friendService();
        }
        if (clazz == FriendServiceObserve.class) {
            return (T) im.friendServiceObserve();
        }
        if (clazz == UserService.class) {
            return (T) im.userService();
        }
        throw new IllegalArgumentException("service not available: " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return LocalIM.get().status();
    }
}
