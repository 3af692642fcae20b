/*
 * Base view callbacks for wallet screens: show a WalletInfo or a pay message.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.pay.bean.WalletInfo;

public interface IPayView extends IMvpBaseView{

    void showWalletInfo(WalletInfo walletInfo);

    void showPayMessage(String msg);

}
