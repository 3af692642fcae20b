/*
 * Callbacks an exchange screen receives on top of the pay callbacks: balance, award info, exchange
 * start with or without an SMS code, and success or failure.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.view;

import com.pelridor.xchat_core.pay.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.pay.bean.WalletInfo;

public interface IExchangeGoldView extends IPayView{
    void showGoldBalance(int balanceGrade);

    void startExchange(long diamondNum);

    void showExchangeAward(ExchangeAwardInfo exchangeAwardInfo);

    void onExchangeSuccess(WalletInfo walletInfo);

    void showExchangeResult(String gold);

    void startExchange(long diamondNum, String smsCode);

    void onExchangeFailed(int code, String msg);
}
