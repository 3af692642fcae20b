/*
 * Implements the home-screen service behind IHomeMgr. Most request methods build a parameter map
 * from CommonParamUtil defaults, add the current uid and ticket or an Authorization header, and
 * fire an asynchronous RetrofitManager call. Each response is turned into a HomeEvent or
 * BellsCommonEvent posted with CoreUtils.send, so callers of these methods get results by
 * subscribing to events rather than from return values. Square-room actions go through
 * IConnectSvr, and each square send restarts a shared countdown that reports the remaining
 * seconds. A danmaku feature keeps a bounded, thread-safe list of talk entries; startDanmaku fills
 * it and one background thread replays it at random intervals, which setDanmakuEnabled can pause.
 */
package com.jaldavia.service.impl.home;

import android.os.CountDownTimer;

import com.alibaba.fastjson.JSON;
import com.jaldavia.core.im.IMCallBack;
import com.jaldavia.core.im.IMProCallBack;
import com.jaldavia.core.im.IMReportBean;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.connect.IConnectSvr;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeMgr;
import com.jaldavia.service.api.home.bean.BroadcastHis;
import com.jaldavia.service.api.home.bean.FreshData;
import com.jaldavia.service.api.home.bean.HallBannerInfo;
import com.jaldavia.service.api.home.bean.HallRoomBean;
import com.jaldavia.service.api.home.bean.HomeRecommendInfo;
import com.jaldavia.service.api.home.bean.HomeRecommendMatchBean;
import com.jaldavia.service.api.home.bean.HomeTalkInfo;
import com.jaldavia.service.api.home.bean.LobbyChatInfo;
import com.jaldavia.service.api.home.bean.MomentBean;
import com.jaldavia.service.api.home.bean.NewUserData;
import com.jaldavia.service.api.home.bean.RecommendBannerInfo;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.RoomUriProvider;
import com.jaldavia.service.api.room.bean.OpenRoom;
import com.jaldavia.service.api.room.bean.RoomTag;
import com.jaldavia.service.api.room.bean.RoomType;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.service.impl.ServiceConstant;
import com.google.gson.internal.LinkedTreeMap;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.JsonParserUtil;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.find.AlertInfo;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.im.custom.bean.HomeNewUserAttachment;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.PublicChatRoomAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;

import org.greenrobot.eventbus.Subscribe;

public class HomeMgr implements IHomeMgr {

    private static final String tag = "HomeMgr";
    /**
     * Position of the next talk entry the danmaku thread will post. The worker resets it to 0 when
     * it starts, advances it after every post, and wraps it back to 0 once it passes the end of
     * the current snapshot.
     */
    private int danmakuIndex = 0;
    /**
     * Talk entries replayed as danmaku. A CopyOnWriteArrayList lets the network callback clear and
     * refill it and addDanmaku append to it while the worker thread reads toArray snapshots
     * without locking. addDanmaku trims it once it holds 500 entries.
     */
    private final List<HomeTalkInfo> talkInfos = new CopyOnWriteArrayList<>();
    /**
     * The single danmaku worker. startDanmaku replaces it only when it is null or the previous
     * thread has ended, so repeated calls reuse a running loop instead of stacking threads.
     */
    private Thread talkThread;
    /**
     * Created lazily by startSquareTimer and then reused, so every square send drives the same
     * countdown instance.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read by the danmaku loop on every pass. While false, the loop sleeps in 3-second steps
     * without posting or moving danmakuIndex, so replay resumes at the same entry once it is set
     * back to true.
     */
    private boolean danmakuEnabled = true;
    /**
     * Written by setReceiveEnabled and returned by isReceiving. No other method in this class
     * reads it, so it only holds state for other components.
     */
    private boolean enabledFlag = false;
    // the medal worn by the user changed: the user page reloads the user info
    private boolean medalWear = false;

    /**
     * Reports a room-creation attempt as the "establishroom" analytics event. Both booleans are
     * sent as the strings "true" or "false". For example, a failure with message "m" sends
     * is_success=false, authentication=false, fail_reason=m.
     */
    private void trackEstablishRoom(boolean isSuccess, String message, boolean authentication) {
        Map<String, String> properties = new HashMap<>();
        properties.put("is_success", "" + isSuccess);
        properties.put("authentication", "" + authentication);
        // A successful creation passes null here, so the fail_reason key is left out entirely
        // rather than sent empty.
        if (message != null)
            properties.put("fail_reason", message);
        // 神策埋点
        IAppService appService = CoreManager.getCore(IAppService.class);
        appService.sensorsDataTrack("establishroom", properties);
    }

    public HomeMgr() {
        // Registers this instance with CoreUtils. onHomeNewUserMsg below is an @Subscribe handler
        // and relies on this registration to receive connection events.
        CoreUtils.register(this);
    }

    /**
     * Builds headers for the endpoints that authenticate by header rather than by uid and ticket
     * parameters. It starts from the shared header params and adds Authorization as the token
     * head, a space, then the token. A head "H" and token "T" give "H T". It needs a logged-in
     * profile, because it reads the account from IUserService each time it is called.
     */
    private Map<String, String> buildAuthHeaders() {
        Map<String, String> headers = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        UserAccount account = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        headers.put("Authorization", account.getTokenHead() + " " + account.getToken());
        return headers;
    }

    /**
     * Handles room-creation error codes after every openRoom response. It only logs, except for
     * 20013, which posts OnNeedAuth with the server text and records the failed attempt with
     * authentication=false. openRoom skips its own tracking for 20013, so each failure is tracked
     * once.
     */
    private void handleErrorCode(int errorCode, String errorMessage) {
        L.infoFormat(tag, "showErrorTip: errorCode: %d, errorMsg: %s", errorCode, errorMessage);
        if (errorCode == 20013) { // 服务端指定的
            CoreUtils.send(new RoomEvent.OnNeedAuth(errorMessage));
            trackEstablishRoom(false, errorMessage, false);
        }
    }

    /**
     * Starts the square-chat send countdown. The timer object is built on the first call only.
     * start() is then called on every send, which sets the end point to the full limit counted
     * from that call. Android runs the timer callbacks through a Handler on the thread that built
     * it.
     */
    private void startSquareTimer() {
        if (countDownTimer == null) {
            // Total length is BELL_SQUARE_SEND_TEXT_LIMIT seconds converted to milliseconds, with
            // a tick every 1000 ms.
            countDownTimer = new CountDownTimer(Constants.BELL_SQUARE_SEND_TEXT_LIMIT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates the remaining milliseconds. For example, 4500 ms
                    // left is reported as 4 seconds and 999 ms left as 0.
                    int second = (int) (millisUntilFinished / 1000);
                    CoreUtils.send(new HomeEvent.OnSquareTimeChange(second));
                }

                @Override
                public void onFinish() {
                    // Posts an explicit 0 at the end, because the last onTick can arrive with a
                    // second or more still showing.
                    CoreUtils.send(new HomeEvent.OnSquareTimeChange(0));
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Asks the random-room endpoint with uid and ticket and posts the room as
     * OnRandomRoomAndPopShouChong. requestRandomRecommend uses the same endpoint and parameters
     * but posts a different event, so the two differ only in which subscriber reacts. Failures are
     * logged only and post no event.
     */
    @Override
    public void requestRandomRoomAndPopShouChong() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.randomRoom(), param,
                new RetrofitManager.MyCallBack<ServiceResult<HallRoomBean>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<HallRoomBean> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnRandomRoomAndPopShouChong(response.getData()));
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the followed users' room list from the attention endpoint and posts it as
     * OnGetOnlineUsersSuccess. On a network error or server failure it only logs, so subscribers
     * receive nothing.
     */
    @Override
    public void requestAttentionUsers() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.attentionUserList(), param,
                new RetrofitManager.MyCallBack<ServiceResult<List<HallBannerInfo.RecommendRoomsBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<List<HallBannerInfo.RecommendRoomsBean>> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnGetOnlineUsersSuccess(response.getData()));
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Loads the lobby chat and posts the whole LobbyChatInfo as OnLobbyChatInfoSuccess after
     * relabelling each entry's type. Subscribers therefore see the rewritten types, because the
     * entries are changed in place before the event goes out.
     */
    @Override
    public void requestLobbyChatInfo() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.getLobbyChatInfo(), param,
                new RetrofitManager.MyCallBack<ServiceResult<LobbyChatInfo>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<LobbyChatInfo> response) {
                        if (response.isSuccess()) {
                            List<HomeTalkInfo> homeTalkInfos = response.getData().getChatInfoVOS();
                            int size = homeTalkInfos.size();
                            for (int i = 0; i < size; i++) {
                                HomeTalkInfo talkInfo = homeTalkInfos.get(i);
                                // Entries of type 2 keep their type. Every other entry becomes 3
                                // when its sender is the current user and 1 otherwise. For
                                // example, an entry of type 0 whose sendUid equals the current uid
                                // ends up as 3.
                                if (talkInfo.getType() != 2) {
                                    if (talkInfo.getSendUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                                        talkInfo.setType(3);
                                    } else {
                                        talkInfo.setType(1);
                                    }
                                }
                            }
                            CoreUtils.send(new HomeEvent.OnLobbyChatInfoSuccess(response.getData()));
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Creates a room with the given title, type, tag and password, sent with the Authorization
     * header. Success posts OpenRoomSuccess and records a successful creation. A failure other
     * than 20013 shows the server message and records it. Network errors are only logged, with no
     * tracking and no event.
     */
    @Override
    public void openRoom(String title, int type, int tagId, String password) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("title", title);
        param.put("type", "" + type);
        param.put("tagId", "" + tagId);
        param.put("password", password);
        RetrofitManager.getInstance().getRequest(RoomUriProvider.getOpenRoomUrl(), buildAuthHeaders(), param, new RetrofitManager.MyCallBack<ServiceResult<OpenRoom>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(tag, "doExecution onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<OpenRoom> response) {
                L.debug(tag, "onResponse: " + response);
                if (response.isSuccess()) {
                    L.debug(tag, "onResponse: " + response.getData());
                    // 成功创建房间
                    CoreUtils.send(new HomeEvent.OpenRoomSuccess(response.getData()));
                    // 成功
                    trackEstablishRoom(true, null, true);
                } else if (response.getCode() != 20013) {
                    // 20013 由handleErrorCode来处理
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                    trackEstablishRoom(false, response.getErrorMessage(), false);
                    L.info(tag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());
                }
                // Runs for every response, success included. A successful code is not 20013, so in
                // that case it only produces a log line.
                handleErrorCode(response.getCode(), response.getErrorMessage());
            }
        });
    }


    /**
     * Asks the server which incentive dialogs apply and posts at most one OnShowStimulateDialog
     * matching taskId. The response data is a JSON string of five flags keyed "1" to "5", where a
     * value of 1 marks that stage. A network error posts OnGetRecommendBannerFailed.
     */
    @Override
    public void requestStimulateDialog(int taskId) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("taskId", taskId + "");
        RetrofitManager.getInstance().postRequest(UriProvider.stimulatepageMessage(), buildAuthHeaders(), param, new RetrofitManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new HomeEvent.OnGetRecommendBannerFailed());
                L.errorWithThrowable(tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response.isSuccess()) {
                    // fastjson parses the data string into a map. The casts below unbox each
                    // value, so every key from "1" to "5" must be present and hold an integer, or
                    // the callback throws.
                    LinkedTreeMap map = JSON.parseObject(response.getData(), LinkedTreeMap.class);
                    // A map with fewer than five entries is treated as nothing to show, and no
                    // event is posted.
                    if (map.size() < 5) {
                        return;
                    } else {
                        boolean isNoOne = ((int) map.get("1")) == 1;
                        boolean isNoTwo = ((int) map.get("2")) == 1;
                        boolean isNoThree = ((int) map.get("3")) == 1;
                        boolean isNoFour = ((int) map.get("4")) == 1;
                        boolean isNoFive = ((int) map.get("5")) == 1;
                        // taskId 1 prefers stage 1 over stage 2, taskId 3 checks only stage 3, and
                        // taskId 4 prefers stage 5 over stage 4. Any other taskId posts nothing.
                        // For flags {1:0, 2:1, 3:0, 4:1, 5:1}, taskId 1 shows dialog 2 and taskId
                        // 4 shows dialog 5.
                        if (taskId == 1) {
                            if (isNoOne) {
                                CoreUtils.send(new HomeEvent.OnShowStimulateDialog(1));
                            } else if (isNoTwo) {
                                CoreUtils.send(new HomeEvent.OnShowStimulateDialog(2));
                            }
                        }
                        if (taskId == 3) {
                            if (isNoThree) {
                                CoreUtils.send(new HomeEvent.OnShowStimulateDialog(3));
                            }
                        }
                        if (taskId == 4) {
                            if (isNoFive) {
                                CoreUtils.send(new HomeEvent.OnShowStimulateDialog(5));
                            } else if (isNoFour) {
                                CoreUtils.send(new HomeEvent.OnShowStimulateDialog(4));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Leaves a square chat room through the connection service. Both outcomes are only logged and
     * no event is posted, so the UI does not wait on this call.
     */
    @Override
    public void leaveSquareRoom(long roomId) {
        CoreManager.getCore(IConnectSvr.class).exitSquareRoom(roomId, new IMCallBack() {
            @Override
            public void onError(int arg0, String arg1) {
                L.infoFormat(tag, "leaveRoom onError errorCode: %d, errorMsg: %s", arg0, arg1);
            }

            @Override
            public void onResponse(String arg0) {
                L.info(tag, "leaveRoom onSuccess: " + roomId);
            }
        });
    }

    /**
     * Uses the same random-room request as requestRandomRoomAndPopShouChong but posts
     * OnGetRandomRecommendSuccess. Failures are logged only.
     */
    @Override
    public void requestRandomRecommend() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.randomRoom(), param,
                new RetrofitManager.MyCallBack<ServiceResult<HallRoomBean>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<HallRoomBean> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnGetRandomRecommendSuccess(response.getData()));
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Stores the receive flag that isReceiving reports. Nothing else in this class depends on it.
     */
    @Override
    public void setReceiveEnabled(boolean enabled) {
        enabledFlag = enabled;
    }

    /**
     * Loads one page of hot rooms for a tab. The page size is fixed at 100, and pageNum is passed
     * through unchanged.
     */
    @Override
    public void requestHomeHotRooms(int pageNum, int tagId) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        L.debug(tag, "getHomeHotRoomList: tabId = " + tagId);
        param.put("pageNum", "" + pageNum);
        param.put("pageSize", "100");
        param.put("tagId", "" + tagId);
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        RetrofitManager.getInstance().getRequest(UriProvider.hallRooms(), param, new RetrofitManager.MyCallBack<ServiceResult<List<HallRoomBean>>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(tag, "onError: ", e);
                // Both failure paths echo tagId, so a subscriber with several tabs open can tell
                // which tab's load failed.
                CoreUtils.send(new HomeEvent.OnGetHomeHotRoomFailed(tagId));
            }

            @Override
            public void onResponse(ServiceResult<List<HallRoomBean>> response) {
                if (response.isSuccess()) {
                    // The success event carries tagId for the same reason, letting each tab accept
                    // only its own list.
                    CoreUtils.send(new HomeEvent.OnGetHomeHotRoomSuccess(response.getData(), tagId));
                } else {
                    CoreUtils.send(new HomeEvent.OnGetHomeHotRoomFailed(tagId));
                    L.error(tag, "onResponse: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Loads recommendation banners from the endpoint that requestHomeActive also uses. The type
     * parameter selects banners here (3) and activity alerts there (1). Network and server
     * failures both post OnGetRecommendBannerFailed.
     */
    @Override
    public void requestRecommendBanner() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("type", "3");
        RetrofitManager.getInstance().getRequest(UriProvider.getRedBagDialogType(), param, new RetrofitManager.MyCallBack<ServiceResult<List<RecommendBannerInfo>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new HomeEvent.OnGetRecommendBannerFailed());
                L.errorWithThrowable(tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<List<RecommendBannerInfo>> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnGetRecommendBannerSuccess(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnGetRecommendBannerFailed());
                    L.errorFormat(tag, "onError: %s", response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Fetches the room types offered for room creation, using the Authorization header. On failure
     * the server's message is shown through CommonMessage. On a network error the call only logs.
     */
    @Override
    public void queryRoomType() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(RoomUriProvider.getRoomTypeUrl(), buildAuthHeaders(), param, new RetrofitManager.MyCallBack<ServiceResult<List<RoomType>>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(tag, "doExecution onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<List<RoomType>> response) {
                L.debug(tag, "onResponse: " + response);
                if (response.isSuccess()) {
                    L.debug(tag, "onResponse: " + response.getData());
                    CoreUtils.send(new HomeEvent.QueryGetRoomTypeSuccess(response.getData()));
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                    L.info(tag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Sends a text message to a square chat room through the connection service. The countdown is
     * restarted before the message is built, so it runs whether or not the send later fails.
     */
    @Override
    public void sendSquareMessage(long roomId, String message) {
        startSquareTimer();
        RoomMessage roomMessage = new RoomMessage();
        // Sender details come from the cached profile, so this needs a logged-in user with a
        // loaded UserInfo.
        UserInfo userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        roomMessage.setRoom_id("" + roomId);
        // The two constructor numbers set the attachment's message kind. They are kept exactly as
        // the receiving side expects.
        PublicChatRoomAttachment attachment = new PublicChatRoomAttachment(45, 4);
        attachment.setContent(message);
        attachment.setAvatar(userInfo.getAvatar());
        attachment.setUid(userInfo.getUid());
        attachment.setExperLevel(userInfo.getExperLevel());
        attachment.setCharmLevel(userInfo.getCharmLevel());
        attachment.setNick(userInfo.getNick());
        attachment.setPrice(0);
        // The send time is the device clock in milliseconds, not a server timestamp.
        attachment.setSendTime(System.currentTimeMillis());
        roomMessage.setAttachment(attachment);

        // Failures reach the user in two ways: a transport error in onError, or a report that
        // arrives with a non-zero errno. Both show the message through CommonMessage. A zero errno
        // is only logged.
        CoreManager.getCore(IConnectSvr.class).sendSquareMessage("" + roomId, roomMessage, new IMProCallBack() {
            @Override
            public void onError(int code, String msg) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage(msg));
                L.errorFormat(tag, "onError, code: %d, msg: %s", code, msg);
            }

            @Override
            public void onReport(IMReportBean rb) {
                L.debug(tag, "onSuccessPro: " + rb.resData);
                if (rb.getReportData().errno != 0) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(rb.getReportData().errmsg));
                }
            }
        });
    }

    /**
     * Asks the server which room the given user is in, using the Authorization header. Only uid is
     * sent. roomCode never leaves the device and is just returned alongside the result in
     * OnQueryInRoomSuccess, so the caller can match the answer to its request.
     */
    @Override
    public void queryUserInRoom(long uid, String roomCode) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + uid);
        RetrofitManager.getInstance().postRequest(RoomUriProvider.getImRoomUrl(), buildAuthHeaders(), param, new RetrofitManager.MyCallBack<ServiceResult<Long>>() {
            @Override
            public void onError(Exception e) {
                L.error(tag, e.getMessage());
                // A network error shows a fixed localized retry text instead of the exception
                // message, which is only logged.
                CoreUtils.send(new BellsCommonEvent.CommonMessage("网络异常，请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<Long> response) {
                L.debugFormat(tag, "onResponse: %d", response.getCode());
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnQueryInRoomSuccess(response.getData(), roomCode));
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Fetches the newest rooms and posts them through OnGetRecommendSuccess with list marker 2.
     * requestDayRecommendRooms posts through the same event with marker 0, so subscribers must
     * check the marker to tell the two lists apart.
     */
    @Override
    public void requestNewRooms() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.newRoom(), param,
                new RetrofitManager.MyCallBack<ServiceResult<List<HallRoomBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<List<HallRoomBean>> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnGetRecommendSuccess(response.getData(), 2));
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the recommend-match data and posts it as OnGetRecommendMatchSuccess. Failures are
     * logged only.
     */
    @Override
    public void requestRecommendMatch() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.recommendMatch(), param,
                new RetrofitManager.MyCallBack<ServiceResult<HomeRecommendMatchBean>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<HomeRecommendMatchBean> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnGetRecommendMatchSuccess(response.getData()));
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Buys a headline slot for the content at the given price. No success event is posted.
     * Instead, the local gold balance is lowered by price once the server confirms, and the
     * returned list is not used. A network error shows a fixed busy text, and a server failure
     * shows the server's message.
     */
    @Override
    public void seizeHeadlines(String content, int price) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("price", "" + price);
        param.put("content", content);
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.seizeHeadlinesInfo(), param, new RetrofitManager.MyCallBack<ServiceResult<List<FreshData>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("系统繁忙，请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<FreshData>> response) {
                        if (response.isSuccess()) {
                            // The deduction happens only after a successful response, so a failed
                            // purchase leaves the local balance unchanged.
                            CoreManager.getCore(IPayCore.class).minusGold(price);
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                            L.error(tag, "onResponse: " + response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Loads the user's footprint rooms. Both network errors and server failures post
     * OnGetHomeFootFailed, so the UI always gets an outcome event.
     */
    @Override
    public void requestFootprint() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.homeFootprint(), param,
                new RetrofitManager.MyCallBack<ServiceResult<List<HallRoomBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                        CoreUtils.send(new HomeEvent.OnGetHomeFootFailed());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<HallRoomBean>> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnGetHomeFootSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new HomeEvent.OnGetHomeFootFailed());
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Loads rooms from the mic-linking history. Network errors and server failures both post
     * OnGetMicRoomFailed.
     */
    @Override
    public void requestMicRooms() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.getLianMaiHistory(), param, new RetrofitManager.MyCallBack<ServiceResult<List<HallRoomBean>>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(tag, "onError: ", e);
                CoreUtils.send(new HomeEvent.OnGetMicRoomFailed());
            }

            @Override
            public void onResponse(ServiceResult<List<HallRoomBean>> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnGetMicRoomSuccess(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnGetMicRoomFailed());
                    L.error(tag, "onResponse: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Loads the hall banner data and posts it on success. Failures are only logged, so a
     * subscriber waiting on this call gets no failure event.
     */
    @Override
    public void requestHallBanner() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        RetrofitManager.getInstance().getRequest(UriProvider.hallBanner(), params, new RetrofitManager.MyCallBack<ServiceResult<HallBannerInfo>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<HallBannerInfo> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnGetBannerSuccess(response.getData()));
                } else {
                    L.error(tag, "onResponse: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Joins a square chat room through the connection service. Both outcomes are only logged.
     */
    @Override
    public void enterSquareRoom(long roomId) {
        L.debug(tag, "enterRoom: roomId = " + roomId);
        CoreManager.getCore(IConnectSvr.class).enterSquareRoom(roomId, new IMCallBack() {
            @Override
            public void onError(int arg0, String arg1) {
                L.infoFormat(tag, "enterRoom onError errorCode: %d, errorMsg: %s", arg0, arg1);
            }

            @Override
            public void onResponse(String arg0) {
                L.debug(tag, "onSuccess: " + arg0);
            }
        });
    }

    /**
     * Fetches the tags available for a room type, using the Authorization header. A server failure
     * shows the server message. A network error is only logged.
     */
    @Override
    public void queryRoomTagByType(int roomType) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("roomType", "" + roomType);
        RetrofitManager.getInstance().getRequest(RoomUriProvider.getRoomTypeByTagUrl(), buildAuthHeaders(), params, new RetrofitManager.MyCallBack<ServiceResult<List<RoomTag>>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(tag, "doExecution onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<List<RoomTag>> response) {
                L.debug(tag, "onResponse: " + response);
                if (response.isSuccess()) {
                    L.debug(tag, "onResponse: " + response.getData());
                    CoreUtils.send(new HomeEvent.QueryGetRoomTypeByTagSuccess(response.getData()));
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                    L.info(tag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Appends a live talk entry to the danmaku list, which the worker picks up in its next
     * snapshot.
     */
    @Override
    public void addDanmaku(HomeTalkInfo info) {
        // Trims the list once it reaches 500 entries. subList(200, size - 1) covers indices 200
        // through 498 when size is 500, so the oldest 200 entries and the newest one stay, leaving
        // 201 before the append. removeAll matches by equals, so any entry equal to one in that
        // range is removed wherever it sits.
        if (talkInfos.size() >= 500) {
            List<HomeTalkInfo> talkInfoList = talkInfos.subList(200, talkInfos.size() - 1);
            talkInfos.removeAll(talkInfoList);
        }
        talkInfos.add(info);
    }

    /**
     * Fetches the day's recommended rooms and posts them through OnGetRecommendSuccess with list
     * marker 0.
     */
    @Override
    public void requestDayRecommendRooms() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.dayRecommendRoom(), param,
                new RetrofitManager.MyCallBack<ServiceResult<List<HallRoomBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<List<HallRoomBean>> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnGetRecommendSuccess(response.getData(), 0));
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Clears the user's footprint on the server and posts OnDeleteFootSuccess only on success.
     * Failures are logged, so the caller must not assume the list is gone until that event
     * arrives.
     */
    @Override
    public void deleteFootprint() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.removeFootprint(), param,
                new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnDeleteFootSuccess());
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Loads activity alerts for the home page from the same endpoint as the banners, with type 1.
     * Both failure paths post OnGetHomeActiveFailed.
     */
    @Override
    public void requestHomeActive() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("type", "1");
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        RetrofitManager.getInstance().getRequest(UriProvider.getRedBagDialogType(), param,
                new RetrofitManager.MyCallBack<ServiceResult<List<AlertInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "onError: ", e);
                        CoreUtils.send(new HomeEvent.OnGetHomeActiveFailed());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<AlertInfo>> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnGetHomeActiveSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new HomeEvent.OnGetHomeActiveFailed());
                            L.error(tag, "onResponse: " + response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Receives home-page pushes from the connection layer and re-posts them as typed HomeEvents.
     * Attachments of any other class are ignored.
     */
    @Subscribe
    public void onHomeNewUserMsg(ConnectEvent.OnHomeNewUserMsg event) {
        IMCustomAttachment imCustomAttachment = event.getMessage().getAttachment();
        if (imCustomAttachment instanceof HomeNewUserAttachment) {
            HomeNewUserAttachment homeNewUserAttachment = (HomeNewUserAttachment) imCustomAttachment;
            // Each payload is serialized back to a JSON string and parsed into the target bean, so
            // the bean's fields must match the pushed JSON keys.
            JSON jsonObject = homeNewUserAttachment.getJSONObject();
            // The attachment's second value picks the bean: 1 is a hall room update, 2 a moment,
            // and 3 new-user data. Any other value is dropped without logging.
            if (imCustomAttachment.getSecond() == 1) {
                HallRoomBean hallRoomBean = JsonParserUtil.parseObject(jsonObject.toJSONString(), HallRoomBean.class);
                CoreUtils.send(new HomeEvent.OnHallRoomUpdate(hallRoomBean));
            } else if (imCustomAttachment.getSecond() == 2) {
                MomentBean momentBean = JsonParserUtil.parseObject(jsonObject.toJSONString(), MomentBean.class);
                CoreUtils.send(new HomeEvent.OnFreshDataUpdate(momentBean));
            } else if (imCustomAttachment.getSecond() == 3) {
                NewUserData newUserData = JsonParserUtil.parseObject(jsonObject.toJSONString(), NewUserData.class);
                CoreUtils.send(new HomeEvent.OnNewUserDataUpdate(newUserData));
            }
        }
    }

    /**
     * Fetches the home recommendation sections and posts them as OnGetHomeRecommendSuccess.
     * Failures are logged only.
     */
    @Override
    public void requestRecommendRooms() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.homeRecommendRoom(), param,
                new RetrofitManager.MyCallBack<ServiceResult<List<HomeRecommendInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<List<HomeRecommendInfo>> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnGetHomeRecommendSuccess(response.getData()));
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Pauses or resumes the danmaku worker without stopping it. The running loop reads this flag
     * on its next pass, up to one sleep interval later.
     */
    @Override
    public void setDanmakuEnabled(boolean enabled) {
        danmakuEnabled = enabled;
    }

    /**
     * Fetches the current headline price and posts it as OnGetSquareTopPrice. Network errors and
     * server failures both post OnGetRecommendBannerFailed.
     */
    @Override
    public void requestHeadlinesPrice() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.getTextHeadlinesPrice(), param, new RetrofitManager.MyCallBack<ServiceResult<Integer>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new HomeEvent.OnGetRecommendBannerFailed());
                L.errorWithThrowable(tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<Integer> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnGetSquareTopPrice(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnGetRecommendBannerFailed());
                    L.errorFormat(tag, "onError: %s", response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Loads the meet-users history. On success it posts OnGetNewUserSuccess. Network errors and
     * server failures post OnRefreshFinish instead, so a pull-to-refresh can stop even when no
     * data arrives.
     */
    @Override
    public void requestMeetUsers() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.getUsersMeetInfoHistory(), param, new RetrofitManager.MyCallBack<ServiceResult<List<NewUserData>>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(tag, "onError: ", e);
                CoreUtils.send(new HomeEvent.OnRefreshFinish());
            }

            @Override
            public void onResponse(ServiceResult<List<NewUserData>> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnGetNewUserSuccess(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnRefreshFinish());
                    L.error(tag, "onResponse: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Fetches the broadcast history and posts it as OnBroadcastHisMsg. Failures are logged only.
     */
    @Override
    public void requestBroadcastHistory() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.broadcastHistoryRecord(), param,
                new RetrofitManager.MyCallBack<ServiceResult<BroadcastHis>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<BroadcastHis> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnBroadcastHisMsg(response.getData()));
                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Fetches recent moments and posts them as OnGetFreshDataSuccess. Failures are only logged, so
     * no failure event follows.
     */
    @Override
    public void requestFreshMoments() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.getDynamicInfoHistory(), param, new RetrofitManager.MyCallBack<ServiceResult<List<MomentBean>>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<List<MomentBean>> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnGetFreshDataSuccess(response.getData()));
                } else {
                    L.error(tag, "onResponse: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Returns the value last passed to setReceiveEnabled, which is false until that is first
     * called.
     */
    @Override
    public boolean isReceiving() {
        return enabledFlag;
    }

    /**
     * Loads the index lobby chat and starts replaying it as danmaku. On success the shared list is
     * replaced with the fresh entries. The worker thread is started only when none is running,
     * because a running thread already reads the refreshed list through its snapshots.
     */
    @Override
    public void startDanmaku() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.getIndexLobbyChatInfo(), param,
                new RetrofitManager.MyCallBack<ServiceResult<LobbyChatInfo>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<LobbyChatInfo> response) {
                        if (response.isSuccess()) {
                            // clear and addAll are two separate steps. A worker snapshot taken
                            // between them can be empty, and the loop handles that case by posting
                            // nothing on that pass.
                            talkInfos.clear();
                            talkInfos.addAll(response.getData().getChatInfoVOS());
                            if (talkThread == null || !talkThread.isAlive()) {
                                talkThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Every new thread starts from the first entry. If the
                                        // list is empty at this moment, the check below fails, run
                                        // returns, and the thread ends, which lets the next
                                        // startDanmaku create a fresh one.
                                        danmakuIndex = 0;
                                        if (danmakuIndex < talkInfos.size()) {
                                            // The loop has no exit condition, so once started the
                                            // worker runs for the life of the process. Interrupted
                                            // sleeps are logged and the loop continues.
                                            for (; ; ) {
                                                if (danmakuEnabled) {
                                                    ThreadLocalRandom random = ThreadLocalRandom.current();
                                                    // Each pass copies the list into an array, so index
                                                    // checks and reads use one consistent view even if
                                                    // the list changes meanwhile.
                                                    HomeTalkInfo[] snapshot = talkInfos.toArray(new HomeTalkInfo[0]);
                                                    if (danmakuIndex < snapshot.length) {
                                                        CoreUtils.send(new HomeEvent.OnShowDanmakuInfo(snapshot[danmakuIndex]));
                                                    } else {
                                                        // Past the end it wraps to the first entry. For
                                                        // example, with 3 entries and danmakuIndex 3, it
                                                        // posts entry 0 and the increment below leaves the
                                                        // index at 1.
                                                        danmakuIndex = 0;
                                                        if (snapshot.length > 0) {
                                                            CoreUtils.send(new HomeEvent.OnShowDanmakuInfo(snapshot[danmakuIndex]));
                                                        }
                                                    }
                                                    danmakuIndex++;
                                                    // nextInt excludes its upper bound, so entries are
                                                    // spaced a random 800 to 2999 ms apart.
                                                    long ms = random.nextInt(800, 3000);
                                                    try {
                                                        Thread.sleep(ms);
                                                    } catch (InterruptedException e) {
                                                        L.errorWithThrowable(tag, "run: ", e);
                                                    }
                                                } else {
                                                    // While paused, the loop sleeps in fixed 3-second
                                                    // steps and takes no snapshot.
                                                    try {
                                                        Thread.sleep(3000);
                                                    } catch (InterruptedException e) {
                                                        L.errorWithThrowable(tag, "run: ", e);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                });
                                talkThread.start();
                            }

                        } else {
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Loads the home tab menu. Network errors and server failures both post
     * OnGetHomeTabInfoFailed, so the tab bar always receives an outcome event.
     */
    @Override
    public void requestHomeTabs() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        RetrofitManager.getInstance().getRequest(UriProvider.getMainDataByMenu(), param, new RetrofitManager.MyCallBack<ServiceResult<List<TabInfo>>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable(tag, "onError: ", e);
                CoreUtils.send(new HomeEvent.OnGetHomeTabInfoFailed());
            }

            @Override
            public void onResponse(ServiceResult<List<TabInfo>> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new HomeEvent.OnGetHomeTabInfoSuccess(response.getData()));
                } else {
                    CoreUtils.send(new HomeEvent.OnGetHomeTabInfoFailed());
                    L.info(tag, "onResponse: errorMsg = " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Asks the server whether this counts as a first charge and, if so, reports the purchase price
     * and currency through IAppService.firstCharge. The request carries uid and ticket as well as
     * the Authorization header. A network error posts OnGetRecommendBannerFailed.
     */
    @Override
    public void checkFirstCharge(String price, String currency) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.checkFirstCharge(), buildAuthHeaders(), param, new RetrofitManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new HomeEvent.OnGetRecommendBannerFailed());
                L.errorWithThrowable(tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response.isSuccess()) {
                    LinkedTreeMap map = JSON.parseObject(response.getData(), LinkedTreeMap.class);
                    // An empty map means there is no status to act on, so nothing is reported.
                    if (map.size() == 0) {
                        return;
                    } else {
                        // status is unboxed from the parsed map, so the key must be present and
                        // hold a boolean, or the callback throws.
                        boolean status = (boolean) map.get("status");
                        int amount = (int) map.get("amount");
                        // Only a true status leads to the firstCharge report. false is received
                        // and ignored.
                        if (status) {
                            IAppService appService = CoreManager.getCore(IAppService.class);
                            appService.firstCharge(price, currency);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads rooms from followed users. Network errors and server failures both post
     * OnGetHomeAttentionFailed.
     */
    @Override
    public void requestHomeAttention() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.homeAttention(), param,
                new RetrofitManager.MyCallBack<ServiceResult<List<HallRoomBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.errorWithThrowable(tag, "setPlayerAdminOrBlack exception: ", e);
                        CoreUtils.send(new HomeEvent.OnGetHomeAttentionFailed());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<HallRoomBean>> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new HomeEvent.OnGetHomeAttentionSuccess(response.getData()));
                        } else {
                            CoreUtils.send(new HomeEvent.OnGetHomeAttentionFailed());
                            L.infoFormat(tag, "onResponse: code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Returns the flag last set by setMedalWear, which starts as false.
     */
    @Override
    public boolean isMedalWear() {
        return medalWear;
    }

    /**
     * Only stores the flag. Nothing here posts an event, so readers must poll isMedalWear.
     */
    @Override
    public void setMedalWear(boolean isWear) {
        medalWear = isWear;
    }

    /**
     * 通知首页弹出对应阶段的激励弹窗
     */
    @Override
    public void showStimulateDialog(int type) {
        // Posts the dialog event straight away, with none of the server check that
        // requestStimulateDialog performs, so the caller decides which stage type to show.
        CoreUtils.send(new HomeEvent.OnShowStimulateDialog(type));
    }
}
