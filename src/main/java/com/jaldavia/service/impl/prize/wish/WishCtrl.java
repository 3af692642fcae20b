/*
 * Client-side calls for the wish prize feature: each public method builds a parameter map, sends
 * one Retrofit GET or POST, and turns the asynchronous reply into an event posted through
 * CoreUtils.send rather than a return value. Most requests add the current uid and ticket from
 * IAuthCore to the default parameters, while the gift catalogue request sends only the defaults.
 * Successful replies post a PrizeEvent subtype; failures post a BellsCommonEvent.CommonMessage
 * carrying the server error text or a fixed fallback, except record paging, which posts its own
 * failure event. executeWish chains further work: it tags the prize with the wish type, announces
 * high-value prizes to the current room via reportHighValuePrizes and sendPrizeMessage, and on
 * error code 200005 fetches the headdress item for the same type.
 */
package com.jaldavia.service.impl.prize.wish;

import com.jaldavia.core.im.IMProCallBack;
import com.jaldavia.core.im.IMReportBean;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.prize.IWishCtrl;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.bean.HeaddressItem;
import com.jaldavia.service.api.prize.bean.wish.WishGift;
import com.jaldavia.service.api.prize.bean.wish.WishInfo;
import com.jaldavia.service.api.prize.bean.wish.WishPrize;
import com.jaldavia.service.api.prize.bean.wish.WishRank;
import com.jaldavia.service.api.prize.bean.wish.WishRecord;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.impl.connect.ConnectManager;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.WishAttachment;
import com.pelridor.xchat_core.im.prize.PrizeData;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * Holds no state besides the log tag, so its methods can be called in any order and concurrently;
 * each call's outcome reaches listeners only through posted events.
 */
public class WishCtrl implements IWishCtrl {
    /**
     * Tag for every log line written here; it resolves to the simple class name, "WishCtrl".
     */
    private final String logTag = WishCtrl.class.getSimpleName();

    /**
     * 上报高价值的礼物
     *
     */
    private void reportHighValuePrizes(WishPrize prize) {

        // A null prize produces no messages; empty or null item lists are skipped below in the
        // same way.
        if (prize == null) {
            return;
        }
        // Regular items and attached prizes are scanned with identical rules, but they use
        // different bean types, so the two loops are kept separate.
        List<WishPrize.ItemsBean> items = prize.getItems();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                WishPrize.ItemsBean itemsBean = items.get(i);
                int price = itemsBean.getGoldPrice();

                // Only entries worth at least 520 gold are announced; cheaper ones send nothing.
                // Each qualifying entry sends its own room message, so a draw with three such
                // entries sends three messages.
                if (price >= 520) {
                    PrizeData prizeData = new PrizeData();

                    // Uid and nick come from the signed-in user's profile, not from the prize
                    // bean, so the announcement always names the local user as the winner.
                    prizeData.setUid(CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getUid());
                    prizeData.setNick(CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getNick());

                    // Count is the quantity of this single entry; a stack of five identical items
                    // is announced once with count 5.
                    prizeData.setCount(itemsBean.getNum());

                    prizeData.setGiftName(itemsBean.getItemName());
                    prizeData.setGiftUrl(itemsBean.getPicUrl());
                    prizeData.setItemType(itemsBean.getItemType());
                    // The price picks the display tier: 520 to 999 gives rule 1, from 1000 up to
                    // but excluding Constants.BELL_SERVER_ROOM_AMOUNT gives rule 2, and anything
                    // at or above that constant gives rule 3. For example, a price of 800 sends
                    // rule 1. If the constant were 1000 or lower, rule 2 could never be chosen.
                    if (price < 1000) {
                        sendPrizeMessage(prizeData, 1);
                    } else if (price < Constants.BELL_SERVER_ROOM_AMOUNT) {
                        sendPrizeMessage(prizeData, 2);
                    } else {
                        sendPrizeMessage(prizeData, 3);
                    }
                }
            }
        }

        // Attached prizes go through the same 520 threshold and tier rules as regular items, in
        // list order after all regular items.
        List<WishPrize.PrizesBean> attachPrizes = prize.getAttachPrizes();
        if (attachPrizes != null && attachPrizes.size() > 0) {
            for (int i = 0; i < attachPrizes.size(); i++) {
                WishPrize.PrizesBean itemsBean = attachPrizes.get(i);
                int price = itemsBean.getGoldPrice();
                if (price >= 520) {
                    PrizeData prizeData = new PrizeData();

                    prizeData.setUid(CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getUid());
                    prizeData.setNick(CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getNick());

                    prizeData.setCount(itemsBean.getNum());

                    prizeData.setGiftName(itemsBean.getItemName());
                    prizeData.setGiftUrl(itemsBean.getPicUrl());
                    prizeData.setItemType(itemsBean.getItemType());
                    if (price < 1000) {
                        sendPrizeMessage(prizeData, 1);
                    } else if (price < Constants.BELL_SERVER_ROOM_AMOUNT) {
                        sendPrizeMessage(prizeData, 2);
                    } else {
                        sendPrizeMessage(prizeData, 3);
                    }
                }
            }
        }
    }

    /**
     * 发送祈愿礼物消息
     */
    private void sendPrizeMessage(PrizeData prizeData, int showRule) {

        // The constant 39 is passed to the attachment unchanged, together with the tier chosen by
        // the caller.
        WishAttachment wishAttachment = new WishAttachment(39, showRule);
        wishAttachment.setPrizeData(prizeData);
        RoomMessage roomMessage = new RoomMessage();

        // The room id is read through the room session chain without checks, so the user must be
        // in a room with loaded room info when a wish result is reported.
        roomMessage.setRoom_id(String.valueOf(CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId()));
        roomMessage.setAttachment(wishAttachment);

        // The sender's chat member info is also taken from the current room session's talk info.
        roomMessage.setImChatRoomMember(CoreManager.getCore(IRoomService.class).getRoomSession().getTalkInfo().getChatMember());
        // The room id is converted to a String once more for the send call. Neither callback
        // retries or posts an event, so a failed announcement is only logged and the wish flow
        // carries on.
        ConnectManager.getInstance().sendRoomMessage(String.valueOf(roomMessage.getRoom_id()), roomMessage, new IMProCallBack() {
            @Override
            public void onError(int errorType, String code) {
                L.errorFormat(logTag, "sendMessage errorCode: %d, errorMsg: %s", errorType, code);

            }

            @Override
            public void onReport( IMReportBean imReportBean) {
                L.info(logTag, "sendMessage ");
            }
        });
    }

    @Override
    public void buyWishGems(int gemNum) {
        // Purchases gemNum gems by POST; the server reply carries an Integer that is passed on
        // as-is in the success event.
        L.info(logTag, "doExecution: number = " + gemNum);

        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // uid and ticket are added as Strings; the empty-string concatenation turns the numeric
        // uid into text.
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("number", "" + gemNum);
        RetrofitManager.getInstance().postRequest(UriProvider.ringBellBuyParticipate(), params, new RetrofitManager.MyCallBack<ServiceResult<Integer>>() {
            @Override
            public void onError(Exception e) {
                L.error(logTag, "doExecution onError: ", e);
                CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<Integer> response) {

                // A null reply is treated like a network failure and shows the fallback message.
                if (response != null) {
                    if (response.isSuccess()) {
                        // The success event is posted first, then the local gold balance is
                        // adjusted.
                        CoreUtils.send(new PrizeEvent.OnBuyWishGemSuccess(response.getData()));
                        // The local balance is lowered by 100 gold per gem without re-reading it
                        // from the server; buying 5 gems subtracts 500.
                        CoreManager.getCore(IPayCore.class).minusGold(gemNum *100);
                    } else {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                        L.warn(logTag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());
                    }
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
                }
            }
        });

    }

    @Override
    public void fetchWishGifts() {
        // Only the default parameters are sent, so the gift list is requested without the user's
        // uid or ticket.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(UriProvider.getRingBellPrizeItem(), params, new RetrofitManager.MyCallBack<ServiceResult<WishGift>>() {
            @Override
            public void onError(Exception e) {
                L.error(logTag, "doExecution onError: ", e);
                CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<WishGift> response) {

                if (response != null) {
                    if (response.isSuccess()) {
                        L.info(logTag, "onResponse: " + String.valueOf(response.getData()));
                        // On success the WishGift payload goes to listeners unchanged in
                        // OnGetWishGiftSuccess.
                        CoreUtils.send(new PrizeEvent.OnGetWishGiftSuccess(response.getData()));
                    } else {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                        L.warn(logTag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());
                    }
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
                }
            }
        });

    }


    @Override
    public void executeWish(final int type, final boolean isFree) {
        // type is sent to the server and also written back onto the returned prize, and isFree is
        // only forwarded to listeners in the success event, never sent to the server.
        L.info(logTag, "doExecution: type = " + type);

        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("type", "" + type);
        // The room id comes from the current room session, with the same requirement as
        // sendPrizeMessage that a room be loaded.
        params.put("roomId", "" + CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
        RetrofitManager.getInstance().postRequest(UriProvider.ringBellExecution(), params, new RetrofitManager.MyCallBack<ServiceResult<WishPrize>>() {
            @Override
            public void onError(Exception e) {
                L.error(logTag, "doExecution onError: ", e);
                CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<WishPrize> response) {
                if (response.isSuccess()) {
                    L.info(logTag, "onResponse: " + String.valueOf(response.getData()));

                    WishPrize wishPrize = response.getData();
                    // The prize is tagged with the requested type before reporting and posting, so
                    // listeners can tell which wish kind produced it.
                    wishPrize.setType(type);
                    // Room announcements are sent before OnDoWishSuccess is posted, so they are
                    // queued even if a listener fails.
                    reportHighValuePrizes(wishPrize);
                    CoreUtils.send(new PrizeEvent.OnDoWishSuccess(wishPrize, isFree));
                } else {
                    // For error code 200005 the headdress item for the same type is requested as
                    // well; the error message is still posted after that request starts, so
                    // listeners receive both the message and, later, OnGetHeadSuccess.
                    if (response.getCode() == 200005) {
                        fetchHeadaddressItem(type);
                    }
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                    L.warn(logTag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());
                }
            }
        });

    }

    @Override
    public void fetchHeadaddressItem(final int type) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("type", "" + type);
        RetrofitManager.getInstance().getRequest(UriProvider.ringBellHeaddressItem(), params, new RetrofitManager.MyCallBack<ServiceResult<HeaddressItem>>() {
            @Override
            public void onError(Exception e) {
                L.error(logTag, "doExecution onError: ", e);
                CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<HeaddressItem> response) {

                if (response != null) {
                    if (response.isSuccess()) {
                        L.info(logTag, "onResponse: " + String.valueOf(response.getData()));
                        HeaddressItem t = response.getData();
                        // The returned item is tagged with the requested type so listeners can
                        // match it to the wish that triggered it.
                        t.setType(type);
                        CoreUtils.send(new PrizeEvent.OnGetHeadSuccess(t));
                    } else {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                        L.warn(logTag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());
                    }
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
                }

            }
        });


    }

    @Override
    public void requestWishInfo() {
        L.info(logTag, "requestWishInfo: ");

        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.ringBellInfo(), params, new RetrofitManager.MyCallBack<ServiceResult<WishInfo>>() {
            @Override
            public void onError(Exception e) {
                L.error(logTag, "requestWishInfo onError: ", e);
                CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<WishInfo> response) {

                if (response != null) {
                    if (response.isSuccess()) {
                        L.info(logTag, "onResponse: " + String.valueOf(response.getData()));
                        CoreUtils.send(new PrizeEvent.OnGetWishInfoSuccess(response.getData()));
                    } else {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                        L.warn(logTag, "requestWishInfo onResponse: getErrorMessage = " + response.getErrorMessage());
                    }
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
                }

            }
        });
    }


    @Override
    public void fetchWishRecords(int pageSize, int pageNum, final int type) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        params.put("type", "" + type);
        RetrofitManager.getInstance().getRequest(UriProvider.getWishRecord(), params, new RetrofitManager.MyCallBack<ServiceResult<List<WishRecord>>>() {
            @Override
            public void onError(Exception e) {
                L.error(logTag, "doExecution onError: ", e);
                // Failures here post OnGetWishRecordFailed instead of the common message, so the
                // record list can handle its own error state.
                CoreUtils.send(new PrizeEvent.OnGetWishRecordFailed("请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<List<WishRecord>> response) {

                if (response != null) {
                    if (response.isSuccess()) {
                        L.info(logTag, "onResponse: " + String.valueOf(response.getData()));
                        // type is echoed in the success event, letting a listener that keeps
                        // several record lists route each page to the right one.
                        CoreUtils.send(new PrizeEvent.OnGetWishRecordSuccess(response.getData(), type));
                    } else {
                        CoreUtils.send(new PrizeEvent.OnGetWishRecordFailed(response.getErrorMessage()));
                        L.warn(logTag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());
                    }
                } else {
                    CoreUtils.send(new PrizeEvent.OnGetWishRecordFailed("请稍后再试"));
                }

            }
        });
    }

    @Override
    public void fetchWishRanks(final int type) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("type", "" + type);
        RetrofitManager.getInstance().getRequest(UriProvider.ringBellRank(), params, new RetrofitManager.MyCallBack<ServiceResult<List<WishRank>>>() {
            @Override
            public void onError(Exception e) {
                L.error(logTag, "doExecution onError: ", e);
                // Ranking failures fall back to the common message, unlike record failures, which
                // use their own event.
                CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<List<WishRank>> response) {

                if (response != null) {
                    if (response.isSuccess()) {
                        L.info(logTag, "onResponse: " + String.valueOf(response.getData()));
                        CoreUtils.send(new PrizeEvent.OnGetWishRankSuccess(response.getData(), type));
                    } else {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                        L.warn(logTag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());
                    }
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("请稍后再试"));
                }
            }
        });
    }


}
