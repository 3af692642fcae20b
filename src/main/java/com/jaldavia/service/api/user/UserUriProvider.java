/*
 * Builds the server endpoint URLs for auth, SMS, third-party binding, real-name certification,
 * passwords, phone binding, daily tasks, the coin mall and client reports. Each static method
 * appends a fixed path to UriProvider.JAVA_WEB_URL with String.concat, reading the base on every
 * call rather than caching a result here.
 */
package com.jaldavia.service.api.user;

import com.pelridor.xchat_core.UriProvider;

public class UserUriProvider {

    // 获取手机验证码
    public static String getPhoneCodeUrl() {
        // Every path starts with a slash, so the base must not end with one; a base that ends in a
        // slash would give a double slash before "auth".
        return UriProvider.JAVA_WEB_URL.concat("/auth/phoneCode");
    }

    // 手机登陆
    public static String getPhoneLoginUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/auth/phoneLogin");
    }

    // FACEBOOK登录
    public static String getFacebookSignInUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/auth/signInWithFacebook");
    }

    // GOOGLE登录
    public static String getGoogleSignInUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/auth/signInWithGoogle");
    }

    // 刷新token
    public static String getRefreshTokenUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/auth/refreshToken");
    }

    // 登出
    public static String getLogoutUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/auth/logout");
    }

    // 登录
    public static String getLoginUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/auth/login");
    }

    /**
     * 获取短信验证码
     *
     * @return url
     */
    public static String getSmsCodeUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/sms/obtainSmsCode");
    }


    /**
     * 获取短信校验码
     *
     * @return url
     */
    public static String getSmsVerifyCodeUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/sms/obtainSmsVerifyCode");
    }


    /**
     * 绑定第三方
     *
     * @return url
     */
    public static String getBindThirdUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/account/third/bind");
    }

    /**
     * 解绑第三方
     *
     * @return url
     */
    public static String getUnbindThirdUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/account/third/unbind");
    }

    /**
     * 第三方绑定信息
     *
     * @return url
     */
    public static String getBindThirdMessageUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/account/third/bind/message");
    }

    /**
     * 实名认证
     *
     * @return url
     */
    public static String getVerifyCertificationUrl() {
        // Unlike the other paths, this one sits under a live-user prefix before authentication.
        return UriProvider.JAVA_WEB_URL.concat("/live-user/authentication/verifyCertification");
    }

    /**
     * 修改密码
     */
    public static String getModifyPasswordUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/account/modifyPasswordAccount");
    }

    /**
     * 忘记密码
     */
    public static String getForgetPasswordUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/account/forgetPassword");
    }

    //通知服务器绑定手机号
    public static String getBindPhoneUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/account/bindPhone");
    }

    /**
     * 完成日常任务
     */
    public static String getCompleteDailyTasksUrl() {
        // The task endpoints use a v1 segment under mcoin, while the exchange endpoints use mall
        // instead.
        return UriProvider.JAVA_WEB_URL.concat("/mcoin/v1/completeDailyTasks");
    }

    /**
     * 获取任务列表数据
     */
    public static String getTaskListUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/mcoin/v1/getTaskList");
    }

    /**
     * 获取兑换中心原数据
     */
    public static String getExchangeCenterUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/mcoin/mall/getExchangeCenter");
    }

    /**
     * 兑换
     */
    public static String getExchangeUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/mcoin/mall/exchange");
    }

    /**
     * 领取MCoin
     */
    public static String getReceiveMcoinUrl() {
        return UriProvider.JAVA_WEB_URL.concat("/mcoin/v1/receiveMcoin");
    }

    /**
     * 客户端上报
     */
    public static String getClientReportUrl() {
        // If JAVA_WEB_URL were null, this method and every other one here would throw
        // NullPointerException, since concat is called on it.
        return UriProvider.JAVA_WEB_URL.concat("/client/report");
    }
}
