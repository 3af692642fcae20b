/*
 * Callbacks the presenter invokes when SMS-code and pay-password events arrive.
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay;

public interface IPayView {

    void onSmsCodeChecked();

    void onSmsCodeSent();

    void onSmsCodeFailed(String message);

    void onPayPwdSet();
}
