package com.jaldavia.user.login.phone;

/**
 * 手机号登录页面的视图接口
 *
 */
public interface IPhoneLoginView {

    /**
     * 更新国家代码
     * @param code 国家代码
     */
    void setCountryCode(String code);

    /**
     * 设置重新获取时间
     * @param time 时间
     */
    void setResendCountdown(int time);
}
