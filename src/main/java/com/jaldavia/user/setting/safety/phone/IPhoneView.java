/*
 * Callbacks the phone-binding presenter makes into its screen after each successful step.
 */
package com.jaldavia.user.setting.safety.phone;

public interface IPhoneView {

    void startSmsCountdown();

    void showNewPhoneStep();

    void showBindSuccess();

}
