/*
 * Callbacks the password reset presenter drives on its screen: progress, errors, account choice,
 * step switching, SMS countdown and success.
 */
package com.jaldavia.user.setting.safety.reset;

import com.jaldavia.service.api.user.login.UserAccount;

import java.util.List;

public interface IUserResetView {
    void showWaitDialog();

    void showError(String message);

    void showAccounts(List<UserAccount> accounts);

    void showFragment(int type, long userId);

    void onSmsSent();

    void showSetPwdSuccess();

    void stopCountdown();
}
