/*
 * Callbacks the charge presenter calls on the main thread to push wallet info, charge lists,
 * Google order and verification outcomes, show-charge state and the join-pay URL.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.charge;

import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_core.pay.bean.ShowCharge;
import com.pelridor.xchat_core.pay.bean.WalletInfo;

import java.util.List;

public interface IChargeView {

    void showWalletInfo(WalletInfo walletInfo);

    void showChargeList(List<ChargeBean> chargeBeans);

    void onGoogleOrderSuccess(String productId, String orderId);

    void onGoogleOrderFailed();

    void onGoogleVerifyFinished();

    void showCharge(ShowCharge showCharge);

    void showNscmResult();

    void showJoinPayResult(String url);
}
