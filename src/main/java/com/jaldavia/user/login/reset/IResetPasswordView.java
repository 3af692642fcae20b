/*
 * Callback the reset-password presenter uses to report a successful reset.
 */
package com.jaldavia.user.login.reset;

public interface IResetPasswordView {

    void onPasswordResetSuccess();
}
