/*
 * Callbacks a login screen provides: loading and toast feedback, SMS code and countdown control,
 * account lists and errors, post-login state, and navigation to other pages.
 */
package com.jaldavia.user.login;

import com.jaldavia.service.api.user.login.UserAccount;

import java.util.List;

public interface ILoginView {
    void showLoading();
    void onSmsCodeSent();
    void hideLoading();
    void showToast(String msg);
    void login(int loginType, String account, String password);
    void showAccountError(String error);
    void showAccountList(List<UserAccount> list, int accountType);
    void onLoggedIn(boolean hasMobile, boolean hasNews);
    void enterMain();
    void switchPage(int pageType, long uid);
    void stopCountdown();
}
