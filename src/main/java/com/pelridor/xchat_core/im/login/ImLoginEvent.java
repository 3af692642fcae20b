package com.pelridor.xchat_core.im.login;

import com.netease.nimlib.sdk.StatusCode;

/**
 * 云信登录状态事件
 */
public class ImLoginEvent {

    /**
     * 被踢下线（其他端登录、被封禁、密码错误等）
     */
    public static class OnKicout {
        private final StatusCode mStatusCode;

        public OnKicout(StatusCode statusCode) {
            mStatusCode = statusCode;
        }

        public StatusCode getStatusCode() {
            return mStatusCode;
        }
    }
}
