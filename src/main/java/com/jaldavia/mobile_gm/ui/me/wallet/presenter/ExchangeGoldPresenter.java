/*
 * Turns a typed diamond amount into a server exchange in two steps: confirmToExchangeGold parses
 * and checks the text and hands a positive amount to the view, and the view's later exchangeGold
 * call posts the request. On success the returned wallet replaces the one cached in the pay core,
 * so a later refreshWalletInfo(false) from PayPresenter shows it; each result reaches the view
 * only while one is attached.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.presenter;

import android.text.TextUtils;

import com.jaldavia.mobile_gm.ui.me.wallet.view.IExchangeGoldView;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

/**
 * Exchange of diamonds for gold. confirmToExchangeGold checks the amount and hands it back to the view
 * (startExchange), which then calls exchangeGold.
 */
public class ExchangeGoldPresenter extends PayPresenter<IExchangeGoldView> {

    /**
     * Returns 0 for null, empty, non-numeric or out-of-long-range text, so callers read 0 as no
     * valid amount; e.g. " 25 " gives 25 after the trim, while "2.5" and "abc" give 0, and "-3"
     * parses to -3.
     */
    private long parseAmount(String amountInput) {
        if (TextUtils.isEmpty(amountInput)) {
            return 0;
        }
        try {
            return Long.parseLong(amountInput.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Shows the gold the typed amount of diamonds gives.
     */
    public void calculateResult(String amountInput) {
        if (getMvpView() != null) {
            // The value shown is the parsed number itself, e.g. "25" shows "25" and "x" shows "0".
            getMvpView().showExchangeResult(String.valueOf(parseAmount(amountInput)));
        }
    }

    public void confirmToExchangeGold(String amountInput) {
        long amount = parseAmount(amountInput);
        // Zero and negative amounts are dropped without telling the view.
        if (amount > 0 && getMvpView() != null) {
            getMvpView().startExchange(amount);
        }
    }

    /**
     * Same check as the one-argument form; the SMS code is passed on to the view together with the
     * amount.
     */
    public void confirmToExchangeGold(String amountInput, String code) {
        long amount = parseAmount(amountInput);
        if (amount > 0 && getMvpView() != null) {
            getMvpView().startExchange(amount, code);
        }
    }

    public void exchangeGold(String diamondNum) {
        exchangeGold(diamondNum, null);
    }

    public void exchangeGold(String diamondNum, String code) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("diamondNum", diamondNum);
        // smsCode is sent only for a non-empty code, so the one-argument overload posts no code at
        // all.
        if (!TextUtils.isEmpty(code)) {
            params.put("smsCode", code);
        }
        RetrofitManager.getInstance().postRequest(UriProvider.changeGold(), params,
                new RetrofitManager.MyCallBack<ServiceResult<WalletInfo>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            // Network errors reach the view as code -1 with the exception's
                            // message.
                            getMvpView().onExchangeFailed(-1, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<WalletInfo> response) {
                        if (getMvpView() == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            CoreManager.getCore(IPayCore.class).setCurrentWalletInfo(response.getData());
                            getMvpView().onExchangeSuccess(response.getData());
                        } else {
                            getMvpView().onExchangeFailed(response.getCode(), response.getMessage());
                        }
                    }
                });
    }
}
