/*
 * Client side of the box-opening prize feature. Each public method builds a request from
 * CommonParamUtil's default parameters, adds the current user's authorization header, sends it
 * through RetrofitManager and turns the asynchronous reply into a PrizeEvent or BellsCommonEvent
 * posted with CoreUtils.send. Callers receive results only through those events, never as return
 * values. Several requests read the room id from the room session, so that session and its room
 * info must exist when they are called. After a successful box opening, each item worth at least
 * 520 gold is also announced to the room through ConnectManager. A successful support request
 * chains a fresh queryCallPolymeric.
 */
package com.jaldavia.service.impl.prize.call;

import com.jaldavia.core.im.IMProCallBack;
import com.jaldavia.core.im.IMReportBean;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.prize.ICallCtrl;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.PrizeUriProvider;
import com.jaldavia.service.api.prize.bean.CallPolymeric;
import com.jaldavia.service.api.prize.bean.GetPrizeItem;
import com.jaldavia.service.api.prize.bean.GetRank;
import com.jaldavia.service.api.prize.bean.PrizeCall;
import com.jaldavia.service.api.prize.bean.PrizeCallRecord;
import com.jaldavia.service.api.prize.bean.PrizeDevote;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.service.impl.ServiceConstant;
import com.jaldavia.service.impl.connect.ConnectManager;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.im.custom.bean.CallBoxAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.prize.PrizeData;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

public class CallCtrl implements ICallCtrl {

    /**
     * The class name is used as the tag on every log line, so all requests in this class log under
     * one tag.
     */
    private final String logTag = CallCtrl.class.getSimpleName();

    /*
     * 金币价格不低于 520 的物品按价格分级广播到房间
     */
    private void handleCallItems(PrizeCall data) {
        // A null result or an empty or null item list sends nothing.
        if (data == null) {
            return;
        }
        List<PrizeCall.ItemsBean> items = data.getItems();
        L.info(logTag, "dealMessage items: " + items);
        if (null != items && items.size() > 0) {
            for (int index = 0; index < items.size(); index++) {
                PrizeCall.ItemsBean bean = items.get(index);
                int goldPrice = bean.getGoldPrice();
                // Items under 520 gold are skipped entirely. Each qualifying item becomes its own
                // room message, so opening several boxes can produce several broadcasts.
                if (goldPrice >= 520) {
                    PrizeData prizeData = new PrizeData();
                    // The sender's uid and nick come from the logged-in profile and are read again
                    // for each item.
                    prizeData.setUid(CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getUid());
                    prizeData.setNick(CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getNick());
                    prizeData.setCount(bean.getNum());
                    prizeData.setGiftId(bean.getItemId());
                    prizeData.setGoldPrice(bean.getGoldPrice());
                    prizeData.setGiftName(bean.getItemName());
                    prizeData.setGiftUrl(bean.getPicUrl());
                    prizeData.setItemType(bean.getItemType());
                    // Tier by gold price: 520 to 999 gives 1, 1000 to 1879 gives 2, 1880 up to
                    // just below BELL_SERVER_ROOM_AMOUNT gives 3, and anything higher gives 4. For
                    // example, 1500 lands in tier 2, and 999 in tier 1.
                    if (goldPrice < 1000) {
                        sendCallBoxMessage(prizeData, 1);
                    } else if (goldPrice < 1880) {
                        sendCallBoxMessage(prizeData, 2);
                    } else if (goldPrice < Constants.BELL_SERVER_ROOM_AMOUNT) {
                        sendCallBoxMessage(prizeData, 3);
                    } else {
                        sendCallBoxMessage(prizeData, 4);
                    }
                }
            }
        }
    }

    /**
     * Called again for each request, so the token is read from the current account every time. The
     * header value is the token head, one space, then the token.
     */
    private Map<String, String> buildAuthHeaders() {
        Map<String, String> headers = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        UserAccount account = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        // Written into the map returned by getHeaderParams, overwriting any Authorization entry it
        // already holds.
        headers.put("Authorization", account.getTokenHead() + " " + account.getToken());
        return headers;
    }

    private void sendCallBoxMessage(final PrizeData prizeData, int boxType) {
        // The box type carries the price tier from handleCallItems; the first constructor argument
        // is always 48.
        CallBoxAttachment attachment = new CallBoxAttachment(48, boxType);
        attachment.setPrizeData(prizeData);
        RoomMessage message = new RoomMessage();
        // Target room and member info come from the live room session, so a broadcast goes to
        // whichever room is open when the reply arrives.
        message.setRoom_id(String.valueOf(CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId()));
        message.setAttachment(attachment);
        message.setImChatRoomMember(CoreManager.getCore(IRoomService.class).getRoomSession().getTalkInfo().getChatMember());
        // The send result is only logged: a failed broadcast posts no event and does not affect
        // the OnOpenBoxSuccess that follows.
        ConnectManager.getInstance().sendRoomMessage(String.valueOf(message.getRoom_id()), message, new IMProCallBack() {

            @Override
            public void onError(int type, String content) {
                L.warn(logTag, "sendMessage errorCode: %d, errorMsg: %s", type, content);
            }

            @Override
            public void onReport(IMReportBean reportBean) {
                L.info(logTag, "sendMessage ");
            }
        });
    }

    /*
     * 查询转盘记录
     */
    @Override
    public void queryCallRecord(final int pageNum, final int type) {
        // Pages hold a fixed 25 records. The page number and type go to the server as strings.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("pageSize", "25");
        params.put("pageNum", "" + pageNum);
        params.put("type", "" + type);
        RetrofitManager.getInstance().getRequest(
                PrizeUriProvider.getPolymericRecordUrl(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<PrizeCallRecord>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(logTag, "queryRecord queryCallPolymeric onError: ", e);
                        CoreUtils.send(new PrizeEvent.OnGetRecordFailed(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<PrizeCallRecord>> result) {
                        L.info(logTag, "queryRecord onResponse: " + String.valueOf(result.getData()));
                        if (result.isSuccess()) {
                            // The requested type is passed along with the data, so listeners can
                            // tell which record list this page belongs to.
                            CoreUtils.send(new PrizeEvent.OnGetRecordSuccess(result.getData(), type));
                        } else {
                            // Both network errors and server-side failures end in
                            // OnGetRecordFailed: the first with the exception message, the second
                            // with the server's error message.
                            CoreUtils.send(new PrizeEvent.OnGetRecordFailed(result.getErrorMessage()));
                        }
                    }
                }
        );
    }

    /*
     * 查询转盘奇遇
     */
    @Override
    public void queryCallPolymeric() {
        // Sends only the default parameters plus the authorization headers.
        final Map<String, String> params = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(
                PrizeUriProvider.getPolymericItemsUrl(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<CallPolymeric>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(logTag, "queryCallPolymeric onError: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<CallPolymeric> result) {
                        // A non-success reply and a network error are both only logged. No event
                        // follows, so listeners waiting for OnGetCallPolymericSuccess hear nothing
                        // on failure.
                        if (result.isSuccess()) {
                            L.debug(logTag, "onResponse: " + String.valueOf(result.getData()));
                            CoreUtils.send(new PrizeEvent.OnGetCallPolymericSuccess(result.getData()));
                        }
                    }
                }
        );
    }

    /*
     * 转盘开箱
     *
     * @param num 连开箱子的个数
     */
    @Override
    public void openBox(final int num, final boolean force) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // The number of boxes is sent as a string together with the current room id.
        params.put("num", "" + num);
        params.put("roomId", "" + CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
        RetrofitManager.getInstance().postRequest(
                PrizeUriProvider.getPolymericExecuteOpenUrl(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<PrizeCall>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(logTag, "queryCallPolymeric onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<PrizeCall> result) {
                        L.info(logTag, "onResponse: " + String.valueOf(result.getData()));
                        if (result.isSuccess()) {
                            PrizeCall prizeCall = result.getData();
                            // The requested count is stored on the returned data so listeners can
                            // tell a single opening from a multiple opening.
                            prizeCall.setOpenType(num);
                            // High-value items are broadcast to the room before the success event
                            // is posted. The force flag is not sent to the server; it is only
                            // handed back in the event.
                            handleCallItems(prizeCall);
                            CoreUtils.send(new PrizeEvent.OnOpenBoxSuccess(prizeCall, force));
                        } else {
                            // Failures reach the user as a generic CommonMessage rather than a
                            // prize-specific event.
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(result.getErrorMessage()));
                        }
                    }
                }
        );
    }

    /*
     * 查询本轮转盘贡献榜
     */
    @Override
    public void queryPrizeDevote() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // The ranking is requested for the current room only.
        params.put("roomId", "" + CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
        RetrofitManager.getInstance().getRequest(
                PrizeUriProvider.getPolymericDevoteRankUrl(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<PrizeDevote>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(logTag, "queryCallPolymeric onError: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<List<PrizeDevote>> result) {
                        L.debug(logTag, "onResponse: " + String.valueOf(result.getData()));
                        // A network error or a server failure is only logged, with no event, so
                        // the ranking view keeps whatever it showed before.
                        if (result.isSuccess()) {
                            CoreUtils.send(new PrizeEvent.OnGetPrizeDevoteSuccess(result.getData()));
                        } else {
                            L.warn(logTag, "onResponse: ", result.getErrorMessage());
                        }
                    }
                }
        );
    }

    /*
     * 查询排行榜
     */
    @Override
    public void queryRank() {
        final Map<String, String> params = CommonParamUtil.getDefaultParams();
        // The rank type is fixed at 1; callers cannot choose another type.
        params.put("type", "1");
        RetrofitManager.getInstance().getRequest(
                PrizeUriProvider.getPolymericRankUrl(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<GetRank>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(logTag, "doExecution onError: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<GetRank> result) {
                        L.debug(logTag, "onResponse: " + result);
                        if (result.isSuccess()) {
                            L.debug(logTag, "onResponse: " + String.valueOf(result.getData()));
                            // The ranking is passed on as returned. A failure reply shows its
                            // message through CommonMessage, while a network error is only logged.
                            CoreUtils.send(new PrizeEvent.GetRankSuccess(result.getData()));
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(result.getErrorMessage()));
                            L.info(logTag, "doExecution onResponse: getErrorMessage = " + result.getErrorMessage());
                        }
                    }
                }
        );
    }

    /*
     * 支援奇遇
     */
    @Override
    public void supportCall(final int itemId) {
        final Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("itemId", "" + itemId);
        // Sends the supported item id together with the current room id.
        params.put("roomId", "" + CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
        RetrofitManager.getInstance().postRequest(
                PrizeUriProvider.getPolymericSupportHimUrl(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(logTag, "queryCallPolymeric onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult result) {
                        if (result.isSuccess()) {
                            L.debug(logTag, "onResponse: " + result.getData());
                            // Starts a new polymeric query before posting success. That query
                            // replies asynchronously through its own event, so
                            // OnSupportCallSuccess can arrive before the refreshed data.
                            queryCallPolymeric();
                            CoreUtils.send(new PrizeEvent.OnSupportCallSuccess());
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(result.getErrorMessage()));
                        }
                    }
                }
        );
    }

    /*
     * 查询各种物品
     */
    @Override
    public void queryPrizeItems() {
        final Map<String, String> params = CommonParamUtil.getDefaultParams();
        // A plain GET with only the default parameters.
        RetrofitManager.getInstance().getRequest(
                PrizeUriProvider.getPolymericPrizeItemUrl(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<GetPrizeItem>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(logTag, "doExecution onError: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<List<GetPrizeItem>> result) {
                        L.debug(logTag, "onResponse: " + result);
                        if (result.isSuccess()) {
                            L.debug(logTag, "onResponse: " + String.valueOf(result.getData()));
                            // Server failures show their message to the user; network errors are
                            // only logged.
                            CoreUtils.send(new PrizeEvent.GetPrizeItemSuccess(result.getData()));
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(result.getErrorMessage()));
                            L.info(logTag, "doExecution onResponse: getErrorMessage = " + result.getErrorMessage());
                        }
                    }
                }
        );
    }

    /*
     * 查询心愿次数
     */
    @Override
    public void queryWishCount() {
        final Map<String, String> params = CommonParamUtil.getDefaultParams();
        // The wish count is fetched with a POST, not a GET, and takes no parameters beyond the
        // defaults.
        RetrofitManager.getInstance().postRequest(
                PrizeUriProvider.getPolymericExchangeValueUrl(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<Integer>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(logTag, "queryCallPolymeric onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<Integer> result) {
                        if (result.isSuccess()) {
                            L.debug(logTag, "onResponse: " + String.valueOf(result.getData()));
                            // The boxed Integer count is unwrapped to an int for the event.
                            CoreUtils.send(new PrizeEvent.OnQueryWishSuccess(result.getData().intValue()));
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(result.getErrorMessage()));
                        }
                    }
                }
        );
    }

    /*
     * 兑换奖品
     */
    @Override
    public void exchangePrize() {
        final Map<String, String> params = CommonParamUtil.getDefaultParams();
        // The exchange is a POST with only default parameters, so the server decides what is
        // exchanged.
        RetrofitManager.getInstance().postRequest(
                PrizeUriProvider.getPolymericExchangeUrl(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(logTag, "queryCallPolymeric onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult result) {
                        if (result.isSuccess()) {
                            L.debug(logTag, "onResponse: " + result.getData());
                            // Success carries no data; a listener that needs updated counts must
                            // query again, for example through queryWishCount.
                            CoreUtils.send(new PrizeEvent.OnExchangeSuccess());
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(result.getErrorMessage()));
                        }
                    }
                }
        );
    }
}
