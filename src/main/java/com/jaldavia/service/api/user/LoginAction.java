package com.jaldavia.service.api.user;

import com.jaldavia.service.api.user.login.UserAccount;

public class LoginAction {
    public static class OnSwitchPage {

        // never assigned, getPage() always returns 0
        private long pageIndex;
        private final int page;


        public OnSwitchPage(int page) {
            this.page = page;
        }

        public long getPage() {
            return pageIndex;
        }

        public int getPageIndex() {
            return page;
        }
    }

    //绑定手机
    public static class OnBindPhone {

        private String phone;
        private String code;

        public String getCode(){
            return code;
        }

        public String getPhone(){
            return phone;
        }
    }

    public static class OnLogin {
        private final int loginType;
        private String loginName;
        private String loginToken;

        public OnLogin(int loginType) {
            this.loginType = loginType;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public int getLoginType() {
            return loginType;
        }

        public OnLogin(int loginType, String loginName, String loginToken) {
            this.loginType = loginType;
            this.loginName = loginName;
            this.loginToken = loginToken;
        }
    }

    public static class OnShowDialog {
    }

    public static class OnDismissDialog {
    }

    public static class OnSmsTimerUpdate {
        private final int seconds;

        public OnSmsTimerUpdate(int seconds) {
            this.seconds = seconds;
        }

        public int getSeconds() {
            return seconds;
        }
    }

    // 国家选择反馈
    public static class OnCountryCode {
        private final String countryName;
        private final String countryCode;

        public OnCountryCode(String countryName, String countryCode) {
            this.countryName = countryName;
            this.countryCode = countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }

    // 停止倒计时
    public static class OnStopCountdown {

    }

    // 账号选择反馈
    public static class OnChooseAccountLogin {
        private final int index;
        private final UserAccount account;

        public OnChooseAccountLogin(int index, UserAccount account) {
            this.index = index;
            this.account = account;
        }

        public int getIndex() {
            return index;
        }

        public UserAccount getAccount() {
            return account;
        }

    }
}
