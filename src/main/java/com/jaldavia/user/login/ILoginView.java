package com.jaldavia.user.login;

import com.jaldavia.service.api.user.login.UserAccount;

import java.util.List;

public interface ILoginView {
    void showLoading();
    void onLoginCancelled();
    void showRetry();
    void showToast(String msg);
    void showLoginError(int errorCode, String errorMessage, String msg);
    void showAccountError(String error);
    void showAccountList(List<UserAccount> list, int accountType);
    void setCheckState(boolean state, boolean isSafe);
    void showEmpty();
    void showUserStatus(int status, long disableTime);
    void hideLoading();
}
