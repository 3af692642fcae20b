package com.jaldavia.mobile_gm.ui.me.wallet.view;

import com.pelridor.xchat_core.pay.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.pay.bean.WalletInfo;

public interface IExchangeGoldView extends IPayView{
    void showGoldBalance(int balanceGrade);

    void showCoinBalance(long balanceCoin);

    void showExchangeAward(ExchangeAwardInfo exchangeAwardInfo);

    void showWallet(WalletInfo walletInfo);

    void showExchangeError(String errorMsg);

    void onGoldExchanged(long grade, String coin);

    void onExchangeFailed(int code, String msg);
}
