/*
 * Sends the lottery feature's server calls: record pages, award lists, ticket purchases, tool
 * lists, draws and tool exchanges. Each outcome is reported as an event posted with
 * CoreUtils.send, never as a return value. Every public method builds the default parameter map,
 * adds its own fields as decimal strings, attaches the headers from getAuthHeaders and hands
 * RetrofitManager a POST request with an anonymous callback. That callback turns a transport error
 * or an unsuccessful ServiceResult into a failure event, mostly the shared CommonMessage, and a
 * successful one into a method-specific PrizeEvent. The class keeps no fields; the only state its
 * calls share is the logged-in account, read again on each request.
 */
package com.jaldavia.service.impl.prize.lottery;

import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.prize.IBaseCtrl;
import com.jaldavia.service.api.prize.ILotteryCtrl;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.PrizeUriProvider;
import com.jaldavia.service.api.prize.bean.lottery.LotteryAward;
import com.jaldavia.service.api.prize.bean.lottery.LotteryPrize;
import com.jaldavia.service.api.prize.bean.lottery.LotteryRecord;
import com.jaldavia.service.api.prize.bean.lottery.LotteryTicket;
import com.jaldavia.service.api.prize.bean.lottery.LotteryTool;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.service.impl.ServiceConstant;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so one instance can serve any number of overlapping requests; each callback
 * captures only its own method's arguments.
 */
public class LotteryCtrl implements ILotteryCtrl {

    /**
     * Requests one page of lottery records; pageNum and pageSize are sent as decimal strings, for
     * example 3 becomes "3", with no range check on this side.
     */
    @Override
    public void getLotteryRecord(int pageNum, int pageSize) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");

        RetrofitManager.getInstance().postRequest(PrizeUriProvider.getGachaRecordUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<LotteryRecord>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        // Unlike the other methods here, a transport failure posts the
                        // record-specific failure event with a fixed busy text, so the record list
                        // can react on its own.
                        CoreUtils.send(new PrizeEvent.OnGetLotteryRecordFailed("系统繁忙，请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<LotteryRecord>> response) {
                        L.info(IBaseCtrl.TAG, "onResponse: " + response);
                        if (response.isSuccess()) {
                            // Only the success flag is checked, so the list is forwarded as the
                            // server sent it and listeners must cope with null or empty data.
                            CoreUtils.send(new PrizeEvent.OnGetLotteryRecordSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new PrizeEvent.OnGetLotteryRecordFailed(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * awardType is sent as "type" and is also captured by the callback, so the success event tells
     * listeners which type the award data belongs to when requests for several types overlap.
     */
    @Override
    public void getLotteryAward(int awardType) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("type", awardType + "");
        RetrofitManager.getInstance().postRequest(PrizeUriProvider.getGachaAwardsItemsUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<LotteryAward>>() {
                    @Override
                    public void onError(Exception e) {
                        // Transport errors in this method are only logged; the server-failure
                        // branch below is the one that posts a message.
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<LotteryAward> response) {
                        L.info(IBaseCtrl.TAG, "onResponse: " + response);
                        if (response.isSuccess()) {
                            L.info(IBaseCtrl.TAG, "onResponse: " + response.getData());
                            CoreUtils.send(new PrizeEvent.OnGetLotteryAwardSuccess(response.getData(), awardType));
                        } else {
                            // Server-side rejections surface as a CommonMessage carrying the
                            // server's own error text rather than a lottery-specific event.
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * ticketNums is sent under the key "num"; the ticket data returned by the server is passed
     * unchanged in OnBuyTicketSuccess.
     */
    @Override
    public void buyTicket(int ticketNums) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("num", ticketNums + "");
        RetrofitManager.getInstance().postRequest(PrizeUriProvider.getGachaBuyVolumeUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<LotteryTicket>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("系统繁忙，请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<LotteryTicket> response) {
                        L.info(IBaseCtrl.TAG, "onResponse: " + response);
                        if (response.isSuccess()) {
                            CoreUtils.send(new PrizeEvent.OnBuyTicketSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * switchType is sent under the same key, and the returned tool data goes out in
     * OnGetLotteryToolSuccess without a null check.
     */
    @Override
    public void getLotteryTool(int switchType) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("switchType", switchType + "");
        RetrofitManager.getInstance().postRequest(PrizeUriProvider.getGachaProductsUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<LotteryTool>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("系统繁忙，请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<LotteryTool> response) {
                        L.info(IBaseCtrl.TAG, "onResponse: " + response);
                        if (response.isSuccess()) {
                            CoreUtils.send(new PrizeEvent.OnGetLotteryToolSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * The arguments are final because the anonymous callback reads them after the response
     * arrives, to stamp the request context onto the prize.
     */
    @Override
    public void drawLottery(final int num, final int openType, final boolean show) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("num", num + "");
        params.put("openType", openType + "");
        RetrofitManager.getInstance().postRequest(PrizeUriProvider.getGachaExecuteOpenUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<LotteryPrize>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("系统繁忙，请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<LotteryPrize> response) {
                        L.info(IBaseCtrl.TAG, "onResponse: " + response);
                        if (response.isSuccess()) {
                            L.info(IBaseCtrl.TAG, "onResponse: " + response.getData());
                            LotteryPrize data = response.getData();
                            // A successful response with no body is treated like a failure and
                            // shows the busy text, so OnDrawLotterySuccess never carries null.
                            if (data != null) {
                                // The request's openType, show and num are written onto the prize
                                // before posting; for example drawLottery(10, 2, true) yields an
                                // event whose data reports type 2, show true and num 10.
                                data.setType(openType);
                                data.setShow(show);
                                data.setNum(num);
                                CoreUtils.send(new PrizeEvent.OnDrawLotterySuccess(data));
                            } else {
                                CoreUtils.send(new BellsCommonEvent.CommonMessage("系统繁忙，请稍后再试"));
                            }
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * giftId and giftType are sent as "itemId" and "itemType"; the untyped ServiceResult callback
     * ignores any returned data, so OnExchangeToolSuccess carries no payload.
     */
    @Override
    public void exchangeTool(int giftId, int giftType) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("itemId", giftId + "");
        params.put("itemType", giftType + "");
        RetrofitManager.getInstance().postRequest(PrizeUriProvider.getGachaExchangeUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("系统繁忙，请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        L.info(IBaseCtrl.TAG, "onResponse: " + response);
                        if (response.isSuccess()) {
                            CoreUtils.send(new PrizeEvent.OnExchangeToolSuccess());
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    // Common headers plus the logged-in user's Authorization token.
    private Map<String, String> getAuthHeaders() {
        // Starts from the shared header set built from the service context, then adds
        // authorization on top.
        Map<String, String> headers = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        // The account is read on every request, so a token changed after login is used by the next
        // call; the getter chain has no null checks and needs a loaded profile.
        UserAccount account = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        // The value is the token head, one space, then the token; a head "H" and a token "T" give
        // "H T".
        String auth =  account.getTokenHead() + " " + account.getToken();
        // Map.put replaces any Authorization entry the shared header set already held.
        headers.put("Authorization", auth);
        return headers;
    }
}
