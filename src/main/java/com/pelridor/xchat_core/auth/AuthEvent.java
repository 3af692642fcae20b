/*
 * Event holders for auth and profile results: an auth result string, a bare failure marker, the
 * updated UserInfo and an error message for leaving a room. The data-carrying ones fix their
 * values at construction and expose only getters.
 */
package com.pelridor.xchat_core.auth;

import com.pelridor.xchat_core.user.bean.UserInfo;

public class AuthEvent {

    public static class OnAuthResultSuccess {

        private String result;

        public OnAuthResultSuccess(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }
    }

    /**
     * Carries no data, so receivers react to its type alone.
     */
    public static class OnAuthResultFailed {
    }

    /**
     * 更新用户信息成功
     */
    public static class OnUpdateInfoSuccess {
        private final UserInfo userInfo;

        public OnUpdateInfoSuccess(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class OnErrorExitRoom {
        private final String errorMsg;

        public OnErrorExitRoom(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
