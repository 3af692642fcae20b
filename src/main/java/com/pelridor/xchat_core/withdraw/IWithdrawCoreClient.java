/*
 * Callbacks for the withdraw flow, each paired with a failure callback that carries an error
 * string: listing withdraw options, loading the user's withdraw balance, and the result of an
 * exchange request.
 */
package com.pelridor.xchat_core.withdraw;

import java.util.List;
import com.pelridor.xchat_core.withdraw.bean.ExchangerInfo;
import com.pelridor.xchat_core.withdraw.bean.WithdrawInfo;
import com.pelridor.xchat_core.withdraw.bean.WithdrwaListInfo;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IWithdrawCoreClient extends ICoreClient {

    void onGetWithdrawList(List<WithdrwaListInfo> withdrawItems);

    void onGetWithdrawListFail(String error);

    void onGetWithdrawUserInfo(WithdrawInfo withdrawInfo);

    void onGetWithdrawUserInfoFail(String error);

    void onRequestExchange(ExchangerInfo exchangeInfo);

    void onRequestExchangeFail(String error);
}
