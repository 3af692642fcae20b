/*
 * Callbacks the withdraw presenter drives: one success callback per request, plus several error
 * channels (showError, showToast, onBindError, onCodeError), each receiving either an exception
 * message or the server's message.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.withdraw.bean.BankCardInfo;

import java.util.List;

public interface IWithdrawView extends IMvpBaseView{

    void showBankCards(List<BankCardInfo> cardInfoList);

    void onBindSuccess();

    void onBindAlipaySuccess();

    void onCodeError(String errorMsg);

    void onCheckCodeSuccess();

    void onBindError(String errorMsg);

    void onSmsCodeSent();

    void onBindWeixinSuccess();

    void showError(String errorMsg);

    void showToast(String toastMsg);
}
