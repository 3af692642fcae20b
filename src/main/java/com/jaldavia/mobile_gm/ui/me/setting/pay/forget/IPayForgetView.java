/*
 * Callbacks the presenter uses to move the forgot-pay-password screen through its steps.
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay.forget;

public interface IPayForgetView {

    void startCountDown();

    void onSmsCodeFailed(String message);

    void onPayPwdSet();

    void showPwdInput();

}
