/*
 * Tracks PK contests in the room. Authenticated requests load the history, save a new PK, cancel
 * one and query the one in progress, and RoomSession's PkInfo is kept in step with PK push
 * messages. Two paths change the PK state: loadPkResult, run after each dispatched IM message, and
 * onPkMsg for push messages. On a start, both mark PkInfo as in progress, store the attachment,
 * send OnPkValueUpdate and start a per-second countdown. The countdown state in countdownTimer and
 * pkRemainingSeconds is shared by both paths. An end message clears PkInfo and stops the timer,
 * which also reports zero seconds left.
 */
package com.jaldavia.service.impl.room.basicmgr;

import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.jaldavia.service.api.room.manager.IPkCtrl;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.service.impl.ServiceConstant;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.EasyTimer;
import com.dalvenix.core.util.WorkerHandler;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.im.custom.bean.PkCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.PkWinAttachment;
import com.pelridor.xchat_core.pk.bean.PkBean;
import com.pelridor.xchat_core.pk.bean.PkVoteInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PkCtrl extends BaseCtrl implements IPkCtrl {
    /**
     * PK倒计时
     */
    private EasyTimer countdownTimer;

    /**
     * PK倒计时剩余秒。
     */
    private int pkRemainingSeconds;

    /**
     * 构建认证头部
     */
    private Map<String, String> buildAuthHeaders() {
        // Same scheme as CharmRecordCtrl: common headers plus Authorization as token head, one
        // space, token.
        Map<String, String> headers = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        UserAccount userAccount = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        headers.put("Authorization", userAccount.getTokenHead() + " " + userAccount.getToken());
        return headers;
    }

    private void startPkTimer() {
        L.info("PkCtrl", "startTimerTask");
        // Timer setup is posted to the main thread, so network callbacks and event handlers can
        // call this; the timer is created, checked and started only there.
        CoreUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (countdownTimer == null) {
                    countdownTimer = new EasyTimer();
                }
                // A running countdown is kept as is, and a new start only refreshes
                // pkRemainingSeconds, which the running timer counts down from. So starts from
                // both a push and loadPkResult do not double the ticks.
                if (countdownTimer.isRunning()) {
                    return;
                }

                // One tick per 1000 ms, so each tick is one second of PK time.
                countdownTimer.setInterval(1000);
                countdownTimer.setCallback(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick with time left decrements, then sends: starting from 3, the
                        // ticks send 2, 1, 0, and the fourth tick finds 0 and stops the timer,
                        // which sends 0 once more.
                        if (pkRemainingSeconds > 0) { 
                            CoreUtils.send(new RoomEvent.OnPkTimeUpdate(--pkRemainingSeconds));
                            return;
                        }

                        stopPkTimer();
                    }
                });
                countdownTimer.start();
            }
        });
    }

    private void stopPkTimer() {
        // Sends 0 before stopping, so listeners see the countdown end whether it ran out or a PK
        // end message arrived.
        CoreUtils.send(new RoomEvent.OnPkTimeUpdate(0));
        if (countdownTimer != null) {
            countdownTimer.stop();
            // Cleared so the next startPkTimer builds a new timer instead of reusing a stopped
            // one.
            countdownTimer = null;
        }
    }

    @Override
    public void loadPkHistory(final int pageNum) {
        Map<String, String> bodyParams = CommonParamUtil.getDefaultParams();
        bodyParams.put("roomId", getRoomSession().getRoomInfo().getRoomId() + "");
        bodyParams.put("pageNum", pageNum + "");
        // Page size is fixed at 100; only pageNum comes from the caller.
        bodyParams.put("pageSize", "100");
        RetrofitManager.getInstance().getRequest(
                UriProvider.getPkHistoryList(),
                buildAuthHeaders(),
                bodyParams, new RetrofitManager.MyCallBack<ServiceResult<List<PkVoteInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.warnFormat("PkCtrl", "onError: %s", e.getMessage());
                        CoreUtils.send(new RoomEvent.OnGetPkHisFailed(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<PkVoteInfo>> response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new RoomEvent.OnGetPkHisSuccess(response.getData()));
                        } else {
                            L.warnFormat("PkCtrl", "onResponse: %s", response.getMessage());
                            CoreUtils.send(new RoomEvent.OnGetPkHisFailed(response.getMessage()));
                        }

                    }
                });

    }

    @Override
    public void dispatchIMMessage(RoomIMInfo roomIMInfo) {
        super.dispatchIMMessage(roomIMInfo);
        // After the children are notified, each dispatched IM message re-queries the current PK,
        // so the in-progress state and countdown are set even when no start push message was
        // received.
        loadPkResult();
    }

    @Override
    public void setWorkerHandler(WorkerHandler workerHandler) {
        super.setWorkerHandler(workerHandler);
        L.info("PkCtrl", "PkCtrl setWorkerHandler");
    }

    /**
     * 查询房间当前的PK，有进行中的PK时更新PK信息并启动倒计时
     */
    public void loadPkResult() {
        Map<String, String> bodyParams = CommonParamUtil.getDefaultParams();
        bodyParams.put("roomId", getRoomSession().getRoomInfo().getRoomId() + "");
        RetrofitManager.getInstance().getRequest(
                UriProvider.getPkResult(),
                buildAuthHeaders(),
                bodyParams, new RetrofitManager.MyCallBack<ServiceResult<PkBean>>() {
                    @Override
                    public void onError(Exception e) {
                        L.warnFormat("PkCtrl", "onError: %s", e.getMessage());

                    }

                    @Override
                    public void onResponse(ServiceResult<PkBean> response) {

                        // Only a successful response whose PkBean has a positive initiateUid
                        // counts as a running PK; otherwise PkInfo is left as it was, so this
                        // query never ends a PK.
                        if (response.isSuccess() && response.getData() != null && response.getData().getInitiateUid() > 0) {
                            PkBean pkBean = response.getData();

                            roomSession.getPkInfo().setIsPk(true);
                            // The bean is wrapped in a PkCustomAttachment, so PkInfo and
                            // OnPkValueUpdate carry the same type here as in onPkMsg.
                            PkCustomAttachment pkCustomAttachment = new PkCustomAttachment(19, 1);
                            pkCustomAttachment.setPkBean(pkBean);
                            roomSession.getPkInfo().setPkAttachment(pkCustomAttachment);

                            CoreUtils.send(new RoomEvent.OnPkValueUpdate(pkCustomAttachment));

                            // The server's timing becomes the countdown start; if the timer is
                            // already running, it continues from this new value.
                            pkRemainingSeconds = pkBean.getTiming();
                            startPkTimer();
                        }
                    }
                });
    }

    @Override
    public void savePk(PkVoteInfo pkVoteInfo) {
        // Sends the PK setup taken from pkVoteInfo; success only sends OnPkSaveSuccess, and PkInfo
        // is not changed here.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("roomId", getRoomSession().getRoomInfo().getRoomId() + "");
        params.put("initiateUid", pkVoteInfo.getInitiateUid() + "");
        params.put("pkType", pkVoteInfo.getPkType() + "");
        params.put("receiveUid", pkVoteInfo.getReceiveUid() + "");
        params.put("timing", pkVoteInfo.getTiming() + "");

        RetrofitManager.getInstance().getRequest(
                UriProvider.savePk(),
                buildAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.warnFormat("PkCtrl", "onError: %s", e.getMessage());
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        if (response.isSuccess()) {
                            CoreUtils.send(new RoomEvent.OnPkSaveSuccess());
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                        }
                    }
                });

    }

    @Subscribe
    public void onPkMsg(ConnectEvent.OnPkMsg onRoomImMsg) {
        L.info("PkCtrl", "onPkMsg");
        // The attachment's second value selects the action; values other than 1 to 4 fall through
        // and nothing happens.
        int pkType = onRoomImMsg.getMessage().getAttachment().getSecond();
        // 1：PK开始
        if (pkType == 1) {
            roomSession.getPkInfo().setIsPk(true);
            // Casts on the assumption that a start message carries a PkCustomAttachment; the
            // countdown starts from its bean's timing.
            PkCustomAttachment pkCustomAttachment = (PkCustomAttachment) onRoomImMsg.getMessage().getAttachment();
            roomSession.getPkInfo().setPkAttachment(pkCustomAttachment);

            CoreUtils.send(new RoomEvent.OnPkValueUpdate(onRoomImMsg.getMessage().getAttachment()));
            pkRemainingSeconds = pkCustomAttachment.getPkBean().getTiming();
            startPkTimer();
            return;
        }

        // 2、3：PK结束
        if (pkType == 2 || pkType == 3) {
            // Both end types clear the attachment and the in-progress flag before any result event
            // is sent.
            roomSession.getPkInfo().setPkAttachment(null);
            roomSession.getPkInfo().setIsPk(false);

            //PK胜负结果
            if (pkType == 2) {
                // Only type 2 is read as a PkWinAttachment; type 3 ends the PK without an OnPkWin
                // event, and a null result is skipped as well.
                PkWinAttachment winAttachment = (PkWinAttachment) onRoomImMsg.getMessage().getAttachment();
                if (winAttachment.getPkWin() != null) {
                    CoreUtils.send(new RoomEvent.OnPkWin(winAttachment.getPkWin()));
                }
            }

            // Either end type stops the countdown, which sends a final 0.
            stopPkTimer();
            return;
        }

        // 4：PK数值更新
        if (pkType == 4) {
            // Value updates replace the stored attachment but leave the in-progress flag and the
            // countdown unchanged.
            roomSession.getPkInfo().setPkAttachment((PkCustomAttachment) onRoomImMsg.getMessage().getAttachment());
            CoreUtils.send(new RoomEvent.OnPkValueUpdate(onRoomImMsg.getMessage().getAttachment()));
            return;
        }

    }

    @Override
    public void cancelPk() {
        // Success sends no event and only failures send a CommonMessage; PkInfo and the countdown
        // are not touched here.
        Map<String, String> bodyParams = CommonParamUtil.getDefaultParams();
        bodyParams.put("roomId", getRoomSession().getRoomInfo().getRoomId() + "");
        RetrofitManager.getInstance().getRequest(
                UriProvider.cancelPk(),
                buildAuthHeaders(),
                bodyParams, new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.warnFormat("PkCtrl", "onError: %s", e.getMessage());
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));

                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        L.warnFormat("PkCtrl", "onResponse: %s", response.toString());
                        if (!response.isSuccess()) {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                        }

                    }
                });
    }
}
