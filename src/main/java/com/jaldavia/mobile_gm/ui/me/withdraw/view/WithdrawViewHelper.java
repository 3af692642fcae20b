/*
 * Static helpers that forward events to a given IWithdrawView. Error, code-error and bind-error
 * messages are all shown through its showToast, and a bind success is passed to its onBindSuccess.
 * The view argument must not be null, or the forwarding calls throw NullPointerException.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.view;

import java.util.List;

public final class WithdrawViewHelper {

    public static void showError(IWithdrawView iWithdrawView, String markMsg){
        iWithdrawView.showToast(markMsg);
    }

    public static void showBankCards(IWithdrawView iWithdrawView, List bankCards){

    }

    public static void showToast(IWithdrawView iWithdrawView, String toastMsg){

    }

    public static void onSmsCodeSent(IWithdrawView iWithdrawView){

    }

    public static void onBindSuccess(IWithdrawView iWithdrawView){
        iWithdrawView.onBindSuccess();
    }

    public static void onCodeError(IWithdrawView iWithdrawView, String errorMsg){
        iWithdrawView.showToast(errorMsg);
    }

    public static void onBindWeixinSuccess(IWithdrawView iWithdrawView){

    }

    public static void onBindError(IWithdrawView iWithdrawView, String errorMsg){
        iWithdrawView.showToast(errorMsg);
    }
}
