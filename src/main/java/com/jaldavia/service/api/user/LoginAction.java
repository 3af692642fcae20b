/*
 * Groups the events of the login screens as static nested classes: page switches, login requests,
 * dialog show and hide, SMS countdown ticks, phone binding, country choice, countdown stop and
 * account choice. Classes with fields take their values from constructor arguments and expose them
 * through getters, while the empty ones signal by type alone. No class here has setters, so a
 * holder's values stay fixed once it is built.
 */
package com.jaldavia.service.api.user;

import com.jaldavia.service.api.user.login.UserAccount;

public class LoginAction {
    public static class OnSwitchPage {

        // never assigned, getUid() always returns 0
        private long uid;
        /**
         * The only value set at construction; one OnSwitchPage class serves every page, and this
         * int tells the pages apart.
         */
        private final int pageType;


        public OnSwitchPage(int pageType) {
            this.pageType = pageType;
        }

        public long getUid() {
            return uid;
        }

        public int getPageType() {
            return pageType;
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

        /**
         * Type-only constructor: loginName and loginToken stay null, so receivers must expect null
         * from their getters.
         */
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

        /**
         * Full constructor, filling the name and token as well as the type.
         */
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

        /**
         * seconds is stored as given and is final, so each tick is a new event object rather than
         * an update of an earlier one.
         */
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

        /**
         * Keeps the int index next to the UserAccount, so a receiver gets both from one event.
         */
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
