/*
 * Event holders for login, logout, SMS, upload, profile, password and phone-binding outcomes.
 * Those that carry data set it only in their constructors.
 */
package com.pelridor.xchat_core.auth;

/**
 * <p> 登录回调通知 </p>
 */
public class OldLoginEvent {

    /**
     * Sent by requestTicket once a ticket has been stored, carrying the account held at that
     * moment.
     */
    public static class OnLoginSuccess {
        private final AccountInfo info;

        public OnLoginSuccess(AccountInfo info) {
            this.info = info;
        }

        public AccountInfo getInfo() {
            return info;
        }
    }

    /**
     * 登出后
     */
    public static class OnLogout {

    }

    /**
     * Covers most auth failures. The code stays 0 unless the two-argument constructor is used,
     * which idLogin does with the server's result code.
     */
    public static class OnLoginCommonFailed {
        private final String errorMsg;
        private int code;

        public OnLoginCommonFailed(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public int getCode() {
            return code;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public OnLoginCommonFailed(int code, String errorMsg) {
            this.errorMsg = errorMsg;
            this.code = code;
        }


    }

    /**
     * 获取验证码码成功后 回调
     */
    public static class OnGetSmsSuccess {

    }

    /**
     * 上传图片成功后 回调
     */
    public static class OnUploadSuccess {
        private final String url;

        public OnUploadSuccess(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 更新用户资料成功后 回调
     */
    public static class OnUpdateProfileSuccess {

    }

    /**
     * 重置密码后 回调
     */
    public static class OnModifyPwdSuccess {

    }

    /**
     * 重置密码错误回调
     */
    public static class OnResetPwdFailed {
        private final String errorMsg;

        public OnResetPwdFailed(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /**
     * Carries the uid of the account whose phone binding succeeded.
     */
    public static class OnBindPhoneSuccess {
        private final long uid;

        public OnBindPhoneSuccess(long uid) {
            this.uid = uid;
        }

        public long getUid() {
            return uid;
        }
    }
}
