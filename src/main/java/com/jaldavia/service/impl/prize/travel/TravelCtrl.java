/*
 * Sends the travel and workshop server calls: material pages, travel gift lists, gift merges,
 * merge history, prize bulletins and starting a trip, and reports each outcome as an event via
 * CoreUtils.send. Each method builds the default parameter map, adds its own fields, attaches
 * getAuthHeaders and passes an anonymous callback. Lookups go out through getRequest, while
 * mergeGift and beginTravel use postRequest. getGiftItems, mergeGift and getGiftMergeRecord also
 * put the auth core's ticket and current uid into the parameters alongside the Authorization
 * header. Most callbacks post a feature-specific failure event, but mergeGift and beginTravel post
 * the shared CommonMessage on transport errors.
 */
package com.jaldavia.service.impl.prize.travel;

import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.prize.IBaseCtrl;
import com.jaldavia.service.api.prize.ITravelCtrl;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.PrizeUriProvider;
import com.jaldavia.service.api.prize.bean.travel.BeginTravel;
import com.jaldavia.service.api.prize.bean.travel.GiftMergeRecord;
import com.jaldavia.service.api.prize.bean.travel.MaterialsBeanP;
import com.jaldavia.service.api.prize.bean.travel.TravelGifts;
import com.jaldavia.service.api.prize.bean.travel.TravelPrizeMsg;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.service.impl.ServiceConstant;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

public class TravelCtrl implements ITravelCtrl {
    /**
     * Fetches the workshop material page as a GET; the identity goes twice, as ticket and uid
     * parameters and in the Authorization header.
     */
    @Override
    public void getGiftItems(int pageSize, int pageNo) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The current uid is a number and is turned into its decimal text with String.valueOf
        // before it goes into the string map.
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        RetrofitManager.getInstance().getRequest(PrizeUriProvider.getWorkShopPageMessageUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<MaterialsBeanP>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        // A transport error posts the same failure event as a server rejection,
                        // but with a fixed retry text in place of a server message.
                        CoreUtils.send(new PrizeEvent.OnGiftItemsFailed("请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<MaterialsBeanP> response) {
                        // Success needs both the success flag and a non-null body; a null body is
                        // reported through OnGiftItemsFailed with whatever error message the
                        // response holds.
                        if (response.isSuccess() && response.getData() != null) {
                            L.info(IBaseCtrl.TAG, "onResponse: " + response.getData());
                            CoreUtils.send(new PrizeEvent.OnGiftItemsSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new PrizeEvent.OnGiftItemsFailed(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Sends only the default parameters; unlike getGiftItems, a success with a null body still
     * posts OnTravelGiftSuccess.
     */
    @Override
    public void getTravelGifts() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(PrizeUriProvider.getSweetTravelItemsUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<TravelGifts>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        CoreUtils.send(new PrizeEvent.OnTravelPrizeItemFailed("请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<TravelGifts> response) {
                        if (response.isSuccess()) {
                            L.info(IBaseCtrl.TAG, "onResponse: " + response.getData());
                            CoreUtils.send(new PrizeEvent.OnTravelGiftSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new PrizeEvent.OnTravelPrizeItemFailed(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * mergeMaterialId is sent as "giftId" together with the count; for example mergeGift(7, 3)
     * sends giftId "7" and num "3" plus ticket and uid.
     */
    @Override
    public void mergeGift(int mergeMaterialId, int num) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("giftId", mergeMaterialId + "");
        params.put("num", num + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        RetrofitManager.getInstance().postRequest(PrizeUriProvider.getWorkShopCompoundUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        // Transport errors show a CommonMessage instead of OnMergeGiftFailed, so
                        // merge-failure listeners only see responses that reached the server.
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        // The result is untyped, yet a non-null body is still required for
                        // success; a successful reply without data goes to the failure branch.
                        if (response.isSuccess() && response.getData() != null) {
                            L.info(IBaseCtrl.TAG, "onResponse: " + response.getData());
                            CoreUtils.send(new PrizeEvent.OnMergeGiftSuccess());
                        } else {
                            // The whole response is handed to OnMergeGiftFailed, so listeners get
                            // the full result instead of only its message.
                            CoreUtils.send(new PrizeEvent.OnMergeGiftFailed(response));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * pageNo is sent under the key "pageNum", matching the paging key used by the lottery record
     * request.
     */
    @Override
    public void getGiftMergeRecord(int pageNo, int pageSize) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("pageNum", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        RetrofitManager.getInstance().getRequest(PrizeUriProvider.getWorkShopCompoundRecordUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<GiftMergeRecord>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        CoreUtils.send(new PrizeEvent.OnGiftMergeRecordFailed("请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<GiftMergeRecord>> response) {
                        if (response.isSuccess()) {
                            L.info(IBaseCtrl.TAG, "onResponse: " + response.getData());
                            CoreUtils.send(new PrizeEvent.OnGiftMergeRecordSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new PrizeEvent.OnGiftMergeRecordFailed(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Loads the travel prize bulletin list with only the default parameters; the list is forwarded
     * without a null check.
     */
    @Override
    public void getTravelPrizeMsgRecord() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(PrizeUriProvider.getSweetTravelBulletinRecordUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<TravelPrizeMsg>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        CoreUtils.send(new PrizeEvent.OnTravelPrizeMsgRecordFailed("请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<TravelPrizeMsg>> response) {
                        if (response.isSuccess()) {
                            L.info(IBaseCtrl.TAG, "onResponse: " + response.getData());
                            CoreUtils.send(new PrizeEvent.OnTravelPrizeMsgRecordSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new PrizeEvent.OnTravelPrizeMsgRecordFailed(response.getErrorMessage()));
                            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                                    response.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void beginTravel(int ticketNums) {
        // The room id is read from the current room session before anything is sent; with no
        // session or room info the chain throws, so this needs the user to be in a room.
        long roomId = CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId();

        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // ticketNums goes out as "num" next to the room id, both as decimal strings.
        params.put("num", ticketNums + "");
        params.put("roomId", roomId + "");
        RetrofitManager.getInstance().postRequest(PrizeUriProvider.getSweetTravelBeginTravelUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<BeginTravel>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("系统繁忙，请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<BeginTravel> response) {
                        L.info(IBaseCtrl.TAG, "onResponse: " + response);
                        if (response.isSuccess()) {
                            // The trip data from the server is forwarded as is; failures of either
                            // kind use the shared CommonMessage.
                            CoreUtils.send(new PrizeEvent.OnBeginTravelSuccess(response.getData()));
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
        // Starts from the shared header set built from the service context.
        Map<String, String> headers = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        // The account is read on each request, so the latest token is used; the getter chain needs
        // a loaded profile and account.
        UserAccount account = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        // The value is the token head, one space, then the token; a head "H" and a token "T" give
        // "H T".
        String auth =  account.getTokenHead() + " " + account.getToken();
        headers.put("Authorization", auth);
        return headers;
    }
}
