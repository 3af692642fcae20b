/*
 * Contract for the login core: id login, SMS codes, phone binding, ticket fetch, password reset
 * and set-password check, plus accessors for the held account, uid and ticket string.
 */
package com.pelridor.xchat_core.auth;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * <p> 登录注册相关操作接口 </p>
 */
public interface IAuthCore extends IBaseCore {

    void idLogin(String erBanNo, String password, String accessToken);

    /**
     * 请求短信验证码
     *
     * @param phoneNum
     */
    void requestSMSCode(String phoneNum, int type);

    void binderPhone(String phone, String verCode);

    /**
     * 获取票据
     */
    void requestTicket();

    //获取账户信息
    AccountInfo getCurrentAccount();

    /**
     * 是否登陆
     */
    boolean isLogin();

    /**
     * In AuthCoreImpl this is the access token, or "" when none is held.
     */
    String getTicket();

    //重置密码
    void resetPassword(String password);

    //重置信息即注销
    void logout();

    /**
     * 得到用户id
     */
    long getCurrentUid();

    /**
     * Replaces the held account directly, without going through login or the ticket request.
     */
    void setAccountInfo(AccountInfo accountInfo);


    /**
     * AuthCoreImpl reports the result through CoreUserEvent rather than a return value.
     */
    void checkSetPwd();

    void setProfileSuccess();

}
