/*
 * Coordinates entering and leaving a voice room. An entry request goes out through the connection
 * manager, and its reply is routed either to success handling or to error handling. On success the
 * reply is parsed into room info and written into the shared RoomSession. Each controller then
 * gets the parsed info, UI events and reports are sent, and a one-minute statistics timer starts.
 * The session must be supplied through setRoomSession before enterRoom runs, and all controllers
 * share that session and the worker handler set by init. Leaving notifies the server, refreshes
 * the controllers, resets the session and stops the timer, while a reconnect re-enters the room as
 * a rejoin.
 */
package com.jaldavia.service.impl.room;

import com.jaldavia.core.BellsCore;
import com.jaldavia.core.im.IMModelFactory;
import com.jaldavia.core.im.IMProCallBack;
import com.jaldavia.core.im.IMReportBean;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.ServiceInit;
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.jaldavia.service.api.room.manager.IChairCtrl;
import com.jaldavia.service.api.room.manager.IEntranceCtrl;
import com.jaldavia.service.api.room.manager.IPkCtrl;
import com.jaldavia.service.api.room.manager.IRoomBasicMgr;
import com.jaldavia.service.api.room.manager.ISettingCtrl;
import com.jaldavia.service.api.room.manager.ITalkCtrl;
import com.jaldavia.service.api.room.session.RoomTicket;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.impl.ServiceConstant;
import com.jaldavia.service.impl.connect.ConnectManager;
import com.jaldavia.service.impl.room.basicmgr.BaseCtrl;
import com.jaldavia.service.impl.room.basicmgr.CharmRecordCtrl;
import com.jaldavia.service.impl.room.basicmgr.EntranceCtrl;
import com.jaldavia.service.impl.room.basicmgr.PkCtrl;
import com.jaldavia.service.impl.room.basicmgr.SettingCtrl;
import com.jaldavia.service.impl.room.basicmgr.TalkCtrl;
import com.jaldavia.service.impl.room.basicmgr.UserListCtrl;
import com.jaldavia.service.impl.room.basicmgr.chair.ChairCtrl;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.EasyTimer;
import com.dalvenix.core.util.Json;
import com.dalvenix.core.util.JsonParserUtil;
import com.dalvenix.core.util.WorkerHandler;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.common.CommonEvent;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.RoomTipAttachment;
import com.pelridor.xchat_core.redpacket.bean.ShareRedBagInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.thirdsdk.umeng.UmengEventId;
import com.pelridor.xchat_framework.util.util.ChannelUtil;
import com.pelridor.xchat_framework.util.util.JavaUtil;
import com.pelridor.xchat_framework.util.util.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class RoomBasicMgr implements IRoomBasicMgr {
    /**
     * Handler that enterRoom, the reconnect handler and the delayed retry run on; init sets it and
     * replaces it when called again.
     */
    private WorkerHandler workerHandler;
    /**
     * Shared room state, null until setRoomSession; enterRoom, onConnectSuccess and doLeaveRoom
     * check for null and return early.
     */
    private RoomSession roomSession;
    /**
     * Posts room statistics every minute while in a room; it is started on entry success and
     * stopped in doLeaveRoom.
     */
    private final EasyTimer statisticsTimer = new EasyTimer();
    /**
     * Controllers in a fixed order; each receives the handler, the session, every entry reply and
     * every leave refresh in this order.
     */
    private final List<BaseCtrl> ctrls = new ArrayList<>();

    private final RoomPush roomPush;
    private final TalkCtrl talkCtrl;
    private final ChairCtrl chairCtrl;
    private final EntranceCtrl entranceCtrl;
    private final SettingCtrl settingCtrl;
    private final UserListCtrl userListCtrl;
    private final CharmRecordCtrl charmRecordCtrl;
    private final PkCtrl pkCtrl;

    /**
     * Registers for bus events first so onConnectSuccess is delivered, then builds the push
     * listener and controllers and binds them to the handler; the session arrives later through
     * setRoomSession.
     */
    public RoomBasicMgr(WorkerHandler handler) {
        CoreUtils.register(this);
        roomPush = new RoomPush();
        talkCtrl = new TalkCtrl();
        chairCtrl = new ChairCtrl();
        entranceCtrl = new EntranceCtrl();
        settingCtrl = new SettingCtrl();
        userListCtrl = new UserListCtrl();
        charmRecordCtrl = new CharmRecordCtrl();
        pkCtrl = new PkCtrl();

        // The list must be filled before init runs, because init passes the handler only to
        // controllers already in it.
        ctrls.add(talkCtrl);
        ctrls.add(chairCtrl);
        ctrls.add(entranceCtrl);
        ctrls.add(settingCtrl);
        ctrls.add(userListCtrl);
        ctrls.add(charmRecordCtrl);
        ctrls.add(pkCtrl);

        init(handler);
    }

    /**
     * Runs only when the entry reply has errno 0. It parses and stores the data, lets the
     * controllers consume it, then fetches owner info, reports, posts events and starts the timer.
     * Any exception along the way becomes failure code -1101.
     */
    private void handleEnterRoomSuccess(Json data) {
        MobclickAgent.onEvent(ServiceInit.context, UmengEventId.getEnterRoomEventId());
        try {
            L.infoFormat("RoomBasicMgr", "doEnterRoom success data: %s", data);
            RoomIMInfo roomIMInfo = JsonParserUtil.fromJson(data.toString(), RoomIMInfo.class);
            // The session is filled before dispatch so that controllers reading it see the new
            // room.
            saveRoomInfo(data, roomIMInfo);
            //调用各模块分发im消息
            for (BaseCtrl ctrl : ctrls) {
                ctrl.dispatchIMMessage(roomIMInfo);
            }
            L.info("RoomBasicMgr", "onEnterRoomSuccess uid: " + roomSession.getRoomInfo().getUid() + ", roomId: " + roomSession.getRoomInfo().getRoomId());
            requestRoomOwnerInfo(roomSession.getRoomInfo().getUid());
            // A rejoin after reconnect continues the same stay, so the room-in report and its
            // start time are written only on a fresh entry.
            if (!roomSession.getEnterInfo().isRejoin()) {
                reportUserRoomIn(roomSession.getRoomInfo().getUid());
            }
            CoreUtils.send(new RoomEvent.OnEnterRoomSuccess());
            // The common event carries whether the current user holds a chair, as worked out in
            // saveRoomInfo.
            CoreUtils.send(new CommonEvent.OnEnterRoomSuccess(roomSession.getChairsInfo().isSelfOnChair()));
            //启动计时任务，定时向服务器发送统计数据
            startStatisticsTimer();

            // Tracks a successful entry with no fail reason.
            reportEnterRoom(true, null);

        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "onSuccessPro exception");
            L.errorWithThrowable("RoomBasicMgr", "onSuccessPro exception: ", e);
            // onEnterRoomFailed posts its event only while not entered; if saveRoomInfo already
            // set the entered flag, the branch below posts the event for a fresh entry instead.
            onEnterRoomFailed(-1101, e.getMessage());
            if (roomSession.getEnterInfo().isEnterRoom() && !roomSession.getEnterInfo().isRejoin()) {
                // the server took us in: the room screen's leaveRoom tells it we go
                CoreUtils.send(new RoomEvent.OnEnterRoomFailed(-1101, e.getMessage()));
            }
        }
    }

    /**
     * Fetches the owner's profile and copies nick, uid and avatar into the session's owner info;
     * errors and unsuccessful replies are only logged and leave owner info as it was.
     */
    private void requestRoomOwnerInfo(long roomUid) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("queryUid", String.valueOf(roomUid));
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().getRequest(UriProvider.getUserInfo(), params, new RetrofitManager.MyCallBack<ServiceResult<UserInfo>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable("RoomBasicMgr", "requestRoomOwnerInfo onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<UserInfo> response) {
                if (response != null && response.isSuccess()) {
                    UserInfo userInfo = response.getData();
                    if (userInfo != null) {
                        roomSession.getOwnerInfo().setName(userInfo.getNick());
                        roomSession.getOwnerInfo().setUid(userInfo.getUid());
                        roomSession.getOwnerInfo().setUrl(userInfo.getAvatar());
                    }
                }
            }
        });
    }

    /**
     * Sorts entry errors by code. -1 with retries left gives one delayed retry, 100205 shows the
     * server message, 100203 or 40001 flag creation and ask for the create-room screen, and 100206
     * flags a password and asks for the dialog. Any other code is a final failure.
     */
    private void handleEnterRoomError(final int errorCode, String errorMsg, final long roomUid) {
        L.infoFormat("RoomBasicMgr", "retryEnterRoom errorCode: %d, errorMsg: %s," +
                "roomUid: %d", errorCode, errorMsg, roomUid);
        if (errorCode == -1 && roomSession.getEnterInfo().getRetryCount() > 0) {
            // Zeroing the count before retrying sends a second -1 to onEnterRoomFailed unless
            // something raises the count again.
            roomSession.getEnterInfo().setRetryCount(0);
            workerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The retry reads the session's ticket when it runs, 600 ms later, not the
                    // ticket of the call that failed.
                    doEnterRoom(roomSession.getTicket());
                }
            }, 600);
        } else if (errorCode == 100205) {
            CoreUtils.send(new BellsCommonEvent.CommonMessage(errorMsg));
        } else if (errorCode == 100203 || errorCode == 40001) {
            roomSession.getEnterInfo().setNeedCreate(true);
            CoreUtils.send(new RoomEvent.OnShowCreateRoom());
        } else if (errorCode == 100206) {
            roomSession.getEnterInfo().setIsNeedPwd(true);
            CoreUtils.send(new RoomEvent.OnShowPwdDialog());
        } else {
            onEnterRoomFailed(errorCode, errorMsg);
        }
    }

    /**
     * Posts room-in without a callback and stores the current time under a per-user key, so the
     * stay length can be worked out at room-out.
     */
    private void reportUserRoomIn(long roomUid) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        String uid = String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("uid", uid);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomUid", "" + roomUid);
        RetrofitManager.getInstance().postRequest(UriProvider.userRoomIn(), params, null);
        SpUtils.put(BellsCore.context, "roomStayTimeBegin" + uid, System.currentTimeMillis());
    }

    private void reportUserRoomOut(long roomUid) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        String uid = String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("uid", uid);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The room-out request is sent whether or not a stay time is reported below.
        RetrofitManager.getInstance().postRequest(UriProvider.userRoomOut(), params, null);
        // Reads the start time stored at room-in, or 0 when none was stored.
        Long timeBegin = (Long) SpUtils.get(BellsCore.context, "roomStayTimeBegin" + uid, 0L);
        // Reports only when both values are nonzero; for example, entering at 1,000,000 ms and
        // leaving at 1,090,000 ms gives 90,000 ms. The key is then removed, so a later leave
        // without a new room-in reports nothing.
        if(roomUid != 0 && timeBegin != 0) {
            long duration = System.currentTimeMillis() - timeBegin;
            SpUtils.remove(BellsCore.context, "roomStayTimeBegin" + uid);
            CoreManager.getCore(IAppService.class).roomStayTime(duration);
        }
    }

    /**
     * Package-visible so RoomService can rebind after restarting its worker thread; each call
     * makes the push listener start listening again on the new handler.
     */
    void init(WorkerHandler handler) {
        this.workerHandler = handler;
        roomPush.setHandler(handler);
        roomPush.startListen();
        for (BaseCtrl ctrl : ctrls) {
            ctrl.setWorkerHandler(handler);
        }
    }

    /**
     * Copies the parsed reply into the session: room id into the ticket, room info, the entered
     * flag and the chair list, then recomputes the current user's master state from the chairs.
     */
    private void saveRoomInfo(Json data, RoomIMInfo roomIMInfo) {
        roomSession.getTicket().setRoomId(roomIMInfo.getRoomInfo().getRoomId());
        L.info("RoomBasicMgr", "setRoomSuccessData roomId: " + roomIMInfo.getRoomInfo().getRoomId());
        roomSession.setRoomInfo(roomIMInfo.getRoomInfo());
        roomSession.getEnterInfo().setIsEnterRoom(true);
        roomSession.getChairsInfo().setChairBeans(roomIMInfo.getQueueList());

        // Master state is reset before the scan so values from a previous room do not carry over
        // when the user is on no chair.
        roomSession.getMasterInfo().setRoomOwner(roomIMInfo.getRoomInfo().getUid());
        roomSession.getMasterInfo().setIsOnChair(false);
        roomSession.getMasterInfo().setBanSpeak(false);
        //是否在麦上
        for (ChairPlayer roomQueueInfo : roomIMInfo.getQueueList()) {
            IMChatRoomMember imChatRoomMember = roomQueueInfo.getRoomQueue().getMember();
            if (imChatRoomMember != null) {
                // Chair members carry their account as a string, so it is parsed to a long to
                // compare with the current uid.
                if (JavaUtil.parseLong(imChatRoomMember.getAccount()) == CoreManager.getCore
                        (IAuthCore.class).getCurrentUid()) {
                    roomSession.getMasterInfo().setIsOnChair(true);
                    // A mic state of 1 marks the user as banned and switches speaking off; any
                    // other state leaves the speak switch untouched.
                    boolean micStateForbid = roomQueueInfo.getRoomQueue().getMicInfo().getMicState()
                            == 1;
                    roomSession.getMasterInfo().setBanSpeak(micStateForbid);
                    if (micStateForbid) {
                        roomSession.getMasterInfo().setIsSpeakOnOff(false);
                    }
                    // Only the first chair matching the current user counts.
                    break;
                }
            }
        }

        // The member is parsed in its own try, so a bad or missing member field is logged without
        // failing the entry.
        try {
            IMChatRoomMember member = JsonParserUtil.fromJson(data.getString("member"), IMChatRoomMember.class);
            roomSession.getTalkInfo().setChatMember(member);
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "onSuccessPro member exception");
            L.errorWithThrowable("RoomBasicMgr", "onSuccessPro exception: ", e);
        }
    }

    private void startStatisticsTimer() {
        // Keeps a single timer, so a rejoin does not start a second one; the interval is 60 * 1000
        // = 60,000 ms.
        if (statisticsTimer.isRunning()) {
            return;
        }
        statisticsTimer.setInterval(60 * 1000);
        statisticsTimer.setCallback(new Runnable() {
            @Override
            public void run() {
                sendRoomStatistics();
            }
        });
        statisticsTimer.start();
    }

    /**
     * 向服务器发送定时统计数据
     */
    private void sendRoomStatistics() {
        // Skips sending while the session's room id is 0 or negative.
        if (roomSession.getRoomInfo().getRoomId() <= 0) {
            return;
        }
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("roomId", roomSession.getRoomInfo().getRoomId() + "");//房间id
        params.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");//用户uid
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("time", System.currentTimeMillis() + "");//当前时间
        RetrofitManager.getInstance().postRequest(UriProvider.roomStatistics(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable("RoomBasicMgr", "requestRoomOwnerInfo onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult response) {
                L.debug("RoomBasicMgr", "basicusersRecord onResponse: ");
                if (response != null && response.isSuccess()) {
                }
            }
        });
    }

    /**
     * Builds the enter request from the given ticket's room uid, password and source, but reads
     * the rejoin flag from the session's ticket. Transport errors and a nonzero errno in the
     * report both go to handleEnterRoomError; only errno 0 reaches success.
     */
    private void doEnterRoom(final RoomTicket ticket) {
        L.infoFormat("RoomBasicMgr", "doEnterRoom. roomId: %d, reconnect: %b",
                ticket.getRoomUid(), roomSession.getTicket().isRejoin());
        ConnectManager.getInstance().sendRequest(IMModelFactory.getInstance().buildEnterRoom(
                ticket.getRoomUid(), roomSession.getTicket().isRejoin(), 0, ticket.getPassword(), ticket.getSource()), new IMProCallBack() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                handleEnterRoomError(errorCode, errorMsg, ticket.getRoomUid());
            }

            @Override
            public void onReport(IMReportBean reportBean) {
                IMReportBean.ReportData reportData = reportBean.getReportData();
                int errno = reportData.errno;
                if (errno != 0) {
                    handleEnterRoomError(errno, reportData.errmsg, ticket.getRoomUid());
                } else {
                    handleEnterRoomSuccess(reportData.data);
                }
            }
        });
    }

    /**
     * The server is told only when the session is marked entered. Controller refresh, session
     * reset, room-out report, leave events and timer stop happen on every call with a non-null
     * session. The leave reply is only logged.
     */
    private void doLeaveRoom() {
        L.info("RoomBasicMgr", "doLeaveRoom");
        if (roomSession == null) {
            L.info("RoomBasicMgr", "doLeaveRoom mRoomSession is null");
            return;
        }
        if (roomSession.getEnterInfo().isEnterRoom()) {
            // The room id is captured before initData resets the session, because the callback
            // logs it later.
            final long roomId = roomSession.getRoomInfo().getRoomId();
            L.info("RoomBasicMgr", "before enterRoom leave" + roomId);
            ConnectManager.getInstance().leaveRoom(roomId, new IMProCallBack() {

                @Override
                public void onError(int errorCode, String errorMsg) {
                    L.infoFormat("RoomBasicMgr", "doLeaveRoom onError" + roomId + "errorCode: %d, errorMsg: %s",
                            errorCode, errorMsg);
                }

                @Override
                public void onReport(IMReportBean reportBean) {
                    L.info("RoomBasicMgr", "doLeaveRoom onSuccessPro" + roomId);
                }
            });
        }
        //退出房间了，所有麦旁用户下麦，重置，设置
        for (BaseCtrl ctrl : ctrls) {
            ctrl.dispatchRefresh();
        }
        // erbanNo is read before initData resets the session; reportUserRoomOut only tests its
        // argument against zero.
        long erbanNo = roomSession.getRoomInfo().getErbanNo();
        roomSession.initData();
        reportUserRoomOut(erbanNo);

        CoreUtils.send(new RoomEvent.OnRoomLeave());
        CoreUtils.send(new CommonEvent.OnRoomLeave());
        statisticsTimer.stop();

        MobclickAgent.onEvent(ServiceInit.context, UmengEventId.getLeaveRoomEventId());
    }

    /**
     * Sends the enterroom tracking event with channel, room id, tag id and result; fail_reason is
     * added only when content is not null.
     */
    private void reportEnterRoom(boolean isSuccess, String content) {
        Map<String, String> kv = new HashMap<>();
        kv.put("channel_ID", ChannelUtil.getChannel(ServiceConstant.getContext()));
        kv.put("room_ID", roomSession.getRoomInfo().getRoomId() + "");
        kv.put("room_type", roomSession.getRoomInfo().getTagId() + "");
        kv.put("is_success", isSuccess + "");
        if (content != null)
            kv.put("fail_reason", content);
        CoreManager.getCore(IAppService.class).sensorsDataTrack("enterroom", kv);
    }

    /**
     * Every failure is tracked, but the code, message and OnEnterRoomFailed event are stored or
     * posted only while the session is not marked entered.
     */
    private void onEnterRoomFailed(int errorCode, String errorMsg) {
        L.infoFormat("RoomBasicMgr", "onEnterRoomFailed code: %d, msg: %s", errorCode, errorMsg);
        reportEnterRoom(false, errorMsg);
        if (!roomSession.getEnterInfo().isEnterRoom()) {
            roomSession.getEnterInfo().setErrorCode(errorCode);
            roomSession.getEnterInfo().setErrorMessage(errorMsg);
            CoreUtils.send(new RoomEvent.OnEnterRoomFailed(errorCode, errorMsg));
        }
    }

    /**
     * Must be called before enterRoom; hands one session to the push listener and every controller
     * so they all read and write the same state.
     */
    public void setRoomSession(RoomSession roomSession) {
        this.roomSession = roomSession;
        this.roomPush.setSession(roomSession);
        for (BaseCtrl ctrl : ctrls) {
            ctrl.setRoomSession(roomSession);
        }
    }

    @Override
    public ISettingCtrl getSettingCtrl() {
        return settingCtrl;
    }

    @Override
    public void leaveRoom() {
        L.info("RoomBasicMgr", "leaveRoom");
        doLeaveRoom();
    }

    @Override
    public IPkCtrl getPkCtrl() {
        return pkCtrl;
    }

    /**
     * Re-sends entry with the session's current ticket after setting its password; it runs on the
     * caller's thread, not on the worker handler.
     */
    @Override
    public void enterRoomWithPassword(String password) {
        final RoomTicket ticket = roomSession.getTicket();
        ticket.setPassword(password);
        doEnterRoom(ticket);
    }

    /**
     * Requests room info with the current uid as both uid and visitorUid. Success posts whether
     * data came back, codes 2511, 2508 and 2507 post OnNeedAuth with the server message, and other
     * failures post OnRequestInfoFailed.
     */
    @Override
    public void requestRoomInfo() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("visitorUid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        RetrofitManager.getInstance().getRequest(UriProvider.getRoomInfo(), params, new RetrofitManager.MyCallBack<ServiceResult<RoomInfo>>() {
            @Override
            public void onError(Exception e) {
                L.errorWithThrowable("RoomBasicMgr", "onError: ", e);
                CoreUtils.send(new RoomEvent.OnRequestInfoFailed("系统繁忙，请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new RoomEvent.OnRequestInfoSuccess(response.getData() != null));
                } else {
                    L.errorFormat("RoomBasicMgr", "onResponse failed code: %d, error: %s errorMsg: %s", response.getCode(), response.getError(), response.getErrorMessage());
                    if (response.getCode() == 2511 || response.getCode() == 2508 || response.getCode() == 2507) {
                        CoreUtils.send(new RoomEvent.OnNeedAuth(response.getErrorMessage()));
                    } else {

                        CoreUtils.send(new RoomEvent.OnRequestInfoFailed(response.getErrorMessage()));
                    }
                }
            }
        });
    }

    /**
     * Reports a share of the current room. On success it marks the session shared and sends a room
     * tip built with 2 and 21, carrying the user's uid and nick, through talkCtrl; failures show a
     * message.
     */
    @Override
    public void shareRoom() {

        L.debug("RoomBasicMgr", "shareRoomReport: ");
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("roomId", roomSession.getRoomInfo().getRoomId() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.getShareRoom(), params, new RetrofitManager.MyCallBack<ServiceResult<ShareRedBagInfo>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage("分享失败，请稍后再试"));
                L.errorWithThrowable("RoomBasicMgr", "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<ShareRedBagInfo> response) {
                if (response.isSuccess()) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("分享成功"));
                    roomSession.getEnterInfo().setIsShare(true);
                    RoomMessage roomMessage = new RoomMessage();
                    RoomTipAttachment attachment = new RoomTipAttachment(2, 21);
                    attachment.setUid(CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getUid());
                    attachment.setNick(CoreManager.getCore(IUserService.class).getProfile().getUserInfo().getNick());
                    roomMessage.setRoom_id(String.valueOf(roomSession.getRoomInfo().getRoomId()));
                    roomMessage.setAttachment(attachment);
                    talkCtrl.sendToServer(roomMessage);
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Runs on the worker handler, and the order of checks matters. A null session aborts, and a
     * rejoin ticket re-enters with the session's ticket. An entered room with the same owner uid
     * posts success without a request. Otherwise the current room is left before the new ticket is
     * stored and entered.
     */
    @Override
    public void enterRoom(final RoomTicket ticket) {
        workerHandler.execute(new Runnable() {
            @Override
            public void run() {
                if (roomSession == null) {
                    L.error("RoomBasicMgr", "mRoomSession is null.");
                    return;
                }
                // 重连
                if (ticket.isRejoin()) {
                    L.info("RoomBasicMgr", "enterRoom isRejoin");
                    doEnterRoom(roomSession.getTicket());
                    return;
                }
                //判断是否同一个房间, 直接成功返回
                if (roomSession.getEnterInfo().isEnterRoom() &&
                        roomSession.getRoomInfo().getUid() == ticket.getRoomUid()) {
                    L.infoFormat("RoomBasicMgr", "enterRoom same room, roomId: %d，roomUId: %d",
                            ticket.getRoomId(), ticket.getRoomUid());
                    CoreUtils.send(new RoomEvent.OnEnterRoomSuccess());
                    return;
                }
                //不是同一个房间，退出上一个房间
                doLeaveRoom();

                //请求进入房间
                L.infoFormat("RoomBasicMgr", "enterRoom, roomId: %d,roomUId: %d", ticket.getRoomId(),
                        ticket.getRoomUid());
                roomSession.setTicket(ticket);
                doEnterRoom(ticket);
            }
        });
    }

    @Override
    public ITalkCtrl getTalkCtrl() {
        return talkCtrl;
    }

    @Override
    public IEntranceCtrl getEntranceCtrl() {
        return entranceCtrl;
    }

    @Override
    public IChairCtrl getChairCtrl() {
        return chairCtrl;
    }

    /**
     * After a reconnect, an entered room is re-entered as a rejoin, reusing the password from the
     * stored room info; when no room is entered nothing happens.
     */
    @Subscribe
    public void onConnectSuccess(ConnectEvent.OnConnectSuccess event) {
        workerHandler.execute(new Runnable() {
            @Override
            public void run() {
                if (roomSession == null || !roomSession.getEnterInfo().isEnterRoom()) {
                    return;
                }
                L.info("RoomBasicMgr", "OnConnectSuccess");
                RoomTicket ticket = roomSession.getTicket();
                ticket.setIsRejoin(true);
                ticket.setPassword(roomSession.getRoomInfo().getRoomPwd());
                // The enter-info flag makes success skip the room-in report, while the ticket flag
                // is what doEnterRoom sends.
                roomSession.getEnterInfo().setIsRejoin(true);
                doEnterRoom(ticket);
            }
        });
    }

    @Override
    public CharmRecordCtrl getCharmRecordCtrl() {
        return charmRecordCtrl;
    }

    @Override
    public UserListCtrl getUserListCtrl() {
        return userListCtrl;
    }
}
