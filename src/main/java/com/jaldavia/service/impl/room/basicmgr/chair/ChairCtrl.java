/*
 * Keeps the room's seats ("chairs") in step between this client, the server and the audio layer,
 * using the inherited roomSession as the shared seat state. Seat actions go out two ways: invite,
 * kick, sit, leave and countdown go as IM messages through ConnectManager, while lock, mute and
 * kick-from-room are HTTP posts through RetrofitManager. Pushed updates come back through the
 * EventBus @Subscribe handlers, which rewrite the session's seat list, charm map, countdown timers
 * and the current user's master info. After each change the handlers update the owned
 * RoomAudioCtrl and post RoomEvent or CommonEvent notices so views can redraw.
 */
package com.jaldavia.service.impl.room.basicmgr.chair;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.jaldavia.core.im.IMCallBack;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.connect.ChairEvent;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.bean.ChairTime;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.manager.IChairCtrl;
import com.jaldavia.service.impl.ServiceConstant;
import com.jaldavia.service.impl.connect.ConnectManager;
import com.jaldavia.service.impl.room.basicmgr.BaseCtrl;
import com.google.gson.Gson;
import com.galrano.JniUtils;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.dalvenix.core.util.JsonParserUtil;
import com.dalvenix.core.util.WorkerHandler;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomCharmInfo;
import com.pelridor.xchat_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.pelridor.xchat_core.common.CommonEvent;
import com.pelridor.xchat_core.im.custom.bean.CountdownAttachment;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomCharmAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.intimate.IntimateBreathe;
import com.pelridor.xchat_core.im.intimate.IntimateBreatheAttachment;
import com.pelridor.xchat_core.im.intimate.IntimateMicAttachment;
import com.pelridor.xchat_core.im.intimate.IntimateMicInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChairCtrl extends BaseCtrl implements IChairCtrl {

    /**
     * Owned audio controller. Seat changes, per-seat mute, remote mute and the speaker switch are
     * all forwarded to it after the session has been updated.
     */
    private final RoomAudioCtrl audioCtrl = new RoomAudioCtrl();

    public ChairCtrl() {
        // The audio controller is registered once, at construction, through the inherited
        // addChild.
        addChild(audioCtrl);
    }

    /**
     * Sends one analytics record named "upmc". The "room_name" key carries the uid passed in, not
     * a room name. Callers pass a 1-based location, so seat position 0 is recorded as "1".
     * fail_reason is added only when non-null, so success records leave it out.
     */
    private void trackSitChairResult(boolean isSuccess, String failReason, int location, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("room_name", uid);
        map.put("room_ID", "" + roomSession.getRoomInfo().getRoomId());
        map.put("upmc_location", "" + location);
        map.put("is_success", "" + isSuccess);
        if (failReason != null) map.put("fail_reason", failReason);
        CoreManager.getCore(IAppService.class).sensorsDataTrack("upmc", map);
    }

    /**
     * Drops charm entries whose uid no longer holds a seat, using getChairPosition's negative
     * result as "not seated". Iterator.remove is needed so the map can shrink while it is being
     * walked without a ConcurrentModificationException.
     */
    private void removeInvalidCharm() {
        try {
            Map<String, RoomCharmInfo> charmMap = roomSession.getChairsInfo().getLatestCharm();
            if (charmMap != null && charmMap.size() > 0) {
                Iterator<String> iterator = charmMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String uid = iterator.next();
                    // Keys are parsed with Long.valueOf. A non-numeric key throws here, and
                    // pruning stops at that entry.
                    if (getChairPosition(Long.valueOf(uid)) < 0) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is handed to crashIfDebug, and entries not yet visited are left in
            // place.
            CoreUtils.crashIfDebug(e, "checkCharmValue exception");
        }

    }

    /**
     * Runs when an invite (sub-code 81) names the current user, and sits them at once with no
     * prompt. Unlike sitChair, errors are only logged, with no tip or tracking, and success posts
     * OnInviteChair.
     */
    private void acceptChairInvite(int position, long uid) {
        ConnectManager.getInstance().sitChair(String.valueOf(roomSession.getRoomInfo().getRoomId()), position, uid, new IMCallBack() {
            @Override
            public void onError(int code, String msg) {
                L.infoFormat("ChairCtrl", "sitChair onError, errorCode: %d, errorMsg: %s", code, msg);
            }

            @Override
            public void onResponse(String response) {
                L.debugFormat("ChairCtrl", "sitChair onSuccess data: %s", response);
                CoreUtils.send(new RoomEvent.OnInviteChair());
            }
        });
    }

    private void showErrorTip(int errno, String errmsg) {
        L.infoFormat("ChairCtrl", "showErrorTip: errorCode: %d, errorMsg: %s", errno, errmsg);
        // Only these two error codes raise OnNeedAuth, carrying the server message. Every other
        // code, including 0 on success, is just logged.
        if (errno == 2507 || errno == 100409) {
            CoreUtils.send(new RoomEvent.OnNeedAuth(errmsg));
        }
    }

    /**
     * 更新麦位的倒计时
     */
    private void updateChairCountdown(final int position, boolean isOpen, int second) {
        // Countdown state lives in a SparseArray keyed by seat position. A missing entry gets a
        // fresh ChairTime, which is stored only by the start branch.
        ChairTime chairTime = roomSession.getChairsInfo().getCountdown().get(position);
        if (chairTime == null) {
            chairTime = new ChairTime();
        }

        if (isOpen) {//开始倒计时
            // The old timer for this seat is cancelled before a new one replaces it, so two timers
            // never post ticks for the same position.
            if (chairTime.getTimer() != null) {
                chairTime.getTimer().cancel();
            }
            // Ticks come every 1000 ms and report whole seconds, truncated. For second = 10 the
            // ticks report about 10, 9, … 1, and then onFinish reports 0.
            final CountDownTimer countDownTimer = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    CoreUtils.send(new RoomEvent.OnChairTimeChange(position, (int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    CoreUtils.send(new RoomEvent.OnChairTimeChange(position, 0));
                    // The entry is read from the session again rather than taken from the captured
                    // object, so whatever ChairTime is stored for the position when the timer ends
                    // is the one marked as stopped.
                    ChairTime chairTime = roomSession.getChairsInfo().getCountdown().get(position);
                    if (chairTime != null)
                        chairTime.setRunning(false);
                }
            };
            countDownTimer.start();

            //保存该麦位的倒计时数据类
            chairTime.setRunning(true);
            chairTime.setTimer(countDownTimer);
            L.debug("ChairCtrl", "startCountdown: position = " + position);
            // The entry is stored after start so that a later stop message or dispatchRefresh can
            // find and cancel this timer.
            roomSession.getChairsInfo().getCountdown().put(position, chairTime);
        } else {//停止倒计时
            // When there was no stored entry, the timer is null. Only the 0-seconds event goes
            // out, and the fresh ChairTime is not saved.
            CountDownTimer timer = chairTime.getTimer();
            if (timer != null)
                timer.cancel();
            chairTime.setRunning(false);
            CoreUtils.send(new RoomEvent.OnChairTimeChange(position, 0));
        }
    }

    //更新自己在麦上的是否禁麦状态
    private void updateSelfOperatorState(ChairPlayer.RoomQueue.MicInfo micInfo) {
        L.infoFormat("ChairCtrl", "isSelfOperator micInfo: %s", micInfo);
        // A non-null MicInfo means the current user holds a seat, and micState 1 is taken as
        // speech banned. Null clears the seat, ban and speaker flags together.
        if (micInfo != null) {
            roomSession.getMasterInfo().setIsOnChair(true);
            roomSession.getMasterInfo().setBanSpeak(micInfo.getMicState() == 1);
        } else {
            roomSession.getMasterInfo().setIsOnChair(false);
            roomSession.getMasterInfo().setBanSpeak(false);
            roomSession.getMasterInfo().setIsSpeakOnOff(false);
        }
    }

    //------------------------------------interface--------------------------------------

    @Override
    public void setWorkerHandler(WorkerHandler workerhandler) {
        super.setWorkerHandler(workerhandler);
        L.info("ChairCtrl", "ChairCtrl setWorkerHandler");
    }

    @Override
    public void remoteMute(boolean isMute) {
        L.infoFormat("ChairCtrl", "remoteMute isMute: %b", isMute);
        // The flag is written to the session before the audio call, so the session already shows
        // the new state when audio is muted or unmuted.
        roomSession.getMasterInfo().setIsMuteVoice(isMute);
        audioCtrl.muteAllRemote(isMute);
    }

    @Override
    public void lockChair(boolean lock, int position) {
        // HTTP lock request: the default params plus the room owner's uid, the caller's ticket and
        // uid, the seat position, and state 1 to lock or 0 to unlock. The response is only logged,
        // and no event is posted here.
        Map<String, String> map = CommonParamUtil.getDefaultParams();
        map.put("roomUid", String.valueOf(roomSession.getRoomInfo().getUid()));
        map.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        map.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        map.put("position", String.valueOf(position));
        map.put("state", String.valueOf(lock ? 1 : 0));
        RetrofitManager.getInstance().postRequest(UriProvider.lockMicPosition(), map, new RetrofitManager.MyCallBack<Json>() {
            @Override
            public void onError(Exception e) {
                L.error("ChairCtrl", "lockChair exception: ", e);
            }

            @Override
            public void onResponse(Json response) {
                L.debugFormat("ChairCtrl", "lockChair onResponse: %s", response);
            }
        });

    }

    @Override
    public void muteChair(int position, boolean mute) {
        Map<String, String> map = CommonParamUtil.getDefaultParams();
        map.put("roomUid", String.valueOf(roomSession.getRoomInfo().getUid()));
        map.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        map.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        map.put("position", String.valueOf(position));
        // The state value is the reverse of lockChair's: mute sends "0" and unmute sends "1".
        map.put("state", String.valueOf(mute ? 0 : 1));
        RetrofitManager.getInstance().postRequest(UriProvider.operateMicroPhone(), map, new RetrofitManager.MyCallBack<Json>() {
            @Override
            public void onError(Exception e) {
                L.warn("ChairCtrl", "onError: ", e);
            }

            @Override
            public void onResponse(Json response) {
                L.debugFormat("ChairCtrl", "onResponse: %s", response);
            }
        });
    }

    @Override
    public boolean isOnChair(long uid) {
        // Linear scan that compares each seat member's account string with the decimal uid. Every
        // ChairPlayer must have a non-null RoomQueue, since getRoomQueue is dereferenced without a
        // check.
        List<ChairPlayer> roomQueueMemberInfos = roomSession.getChairsInfo().getChairBeans();
        int size = roomQueueMemberInfos.size();
        for (int i = 0; i < size; i++) {
            ChairPlayer.RoomQueue roomQueue = roomQueueMemberInfos.get(i).getRoomQueue();
            if (roomQueue.getMember() != null
                    && !TextUtils.isEmpty(roomQueue.getMember().getAccount())
                    && roomQueue.getMember().getAccount().equals(String.valueOf(uid))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把某人踢出房间
     *
     * @param uid 被踢出人的id
     */
    @Override
    public void kickoutPlayer(long uid) {
        // Removes a user from the room over HTTP. "account" is the target and "uid" is the
        // operator. A network error posts OnKickoutMemberFailed with the exception message, errno
        // != 0 posts it with errmsg, and errno 0 posts OnKickoutMemberSuccess. A parse error is
        // only logged, so no event follows.
        L.infoFormat("ChairCtrl", "kicoutPlayer uid: %d", uid);
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("account", String.valueOf(uid)); //被踢人uid
        params.put("room_id", String.valueOf(getRoomSession().getRoomInfo().getRoomId()));
        params.put("uid", getCurrentUidString()); //操作人uid
        params.put("ticket", getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.kickMember(), params,
                new RetrofitManager.MyCallBack<Json>() {
                    @Override
                    public void onError(Exception e) {
                        L.error("ChairCtrl", "onError ", e);
                        CoreUtils.send(new RoomEvent.OnKickoutMemberFailed(e.getMessage()));
                    }

                    @Override
                    public void onResponse(Json response) {
                        try {
                            int errno = response.getInt("errno");
                            if (errno != 0) {
                                String errmsg = response.getString("errmsg");
                                CoreUtils.send(new RoomEvent.OnKickoutMemberFailed(errmsg));
                            } else {
                                CoreUtils.send(new RoomEvent.OnKickoutMemberSuccess());

                            }
                        } catch (Exception e) {
                            L.warn("ChairCtrl", "onResponse: ", e);
                        }

                    }
                });
    }

    @Override
    public void inviteChair(long uid, int micPosition) {
        // Sends sub-code 81 over IM. Each receiving client checks it in onRoomQueueMsg, and the
        // named user sits at micPosition on their own.
        RoomQueueMsgAttachment attachment = new RoomQueueMsgAttachment(8, 81);
        attachment.uid = String.valueOf(uid);//被邀请上麦的用户uid
        attachment.micPosition = micPosition;//邀请上麦的对方的麦位
        RoomMessage chatRoomMessage = new RoomMessage();
        chatRoomMessage.setRoom_id(String.valueOf(roomSession.getRoomInfo().getRoomId()));
        chatRoomMessage.setAttachment(attachment);
        ConnectManager.getInstance().sendMessage(String.valueOf(roomSession.getRoomInfo().getRoomId()), chatRoomMessage, new IMCallBack() {
            @Override
            public void onError(int code, String msg) {
                L.infoFormat("ChairCtrl", "inviteChair onError, errorCode: %d, errorMsg: %s", code, msg);
            }

            @Override
            public void onResponse(String response) {
                L.debugFormat("ChairCtrl", "inviteChair onSuccess data: %s", response);
            }
        });
    }

    @Override
    public void kickoutChair(final long uid, long roomId, int position) {
        L.infoFormat("ChairCtrl", "kicoutChair roomId: %d, position: %d", roomId, position);
        // First asks the server to free the seat, then sends sub-code 82 so the kicked user's
        // client posts its kick events. The two calls are independent, and a failure in either is
        // only logged.
        leaveChair(roomId, position);
        RoomQueueMsgAttachment attachment = new RoomQueueMsgAttachment(8, 82);
        attachment.uid = String.valueOf(uid);
        RoomMessage message = new RoomMessage();
        message.setRoom_id(String.valueOf(roomId));
        message.setAttachment(attachment);
        ConnectManager.getInstance().sendMessage(roomId + "", message, new IMCallBack() {
            @Override
            public void onError(int code, String msg) {
                L.infoFormat("ChairCtrl", "kicoutChair onError, errorCode: %d, errorMsg: %s", code, msg);
            }

            @Override
            public void onResponse(String response) {
                L.debugFormat("ChairCtrl", "kicoutChair onSuccess data: %s", response);
            }
        });

    }

    @Override
    public int getChairPosition(long uid) {
        List<ChairPlayer> chairPlayerList = roomSession.getChairsInfo().getChairBeans();
        int size = chairPlayerList.size();
        for (int i = 0; i < size; i++) {
            ChairPlayer.RoomQueue roomQueue = chairPlayerList.get(i).getRoomQueue();

            if (roomQueue.getMember() != null
                    && !TextUtils.isEmpty(roomQueue.getMember().getAccount())
                    && roomQueue.getMember().getAccount().equals(String.valueOf(uid))) {
                return chairPlayerList.get(i).getKey();
            }
        }
        return -2;
    }

    @Override
    public ChairPlayer getChairPlayerByUid(long account) {
        List<ChairPlayer> chairPlayerList = roomSession.getChairsInfo().getChairBeans();
        for (ChairPlayer chairPlayer : chairPlayerList) {
            // Unlike isOnChair, this skips seats with no RoomQueue. Objects.equals also tolerates
            // a null account.
            if (chairPlayer.getRoomQueue() != null) {
                IMChatRoomMember member = chairPlayer.getRoomQueue().getMember();
                if (member != null && Objects.equals(String.valueOf(account), member.getAccount())) {
                    return chairPlayer;
                }
            }
        }
        return null;
    }

    @Override
    public ChairPlayer getChairPlayerByKey(int key) {
        // Returns the first seat whose key matches, or null, which callers such as
        // onUpdateMicState must check.
        List<ChairPlayer> chairPlayerList = roomSession.getChairsInfo().getChairBeans();
        for (ChairPlayer chairPlayer : chairPlayerList) {
            if (chairPlayer.getKey() == key) {
                return chairPlayer;
            }
        }
        return null;
    }

    @Override
    public void sitChair(final long uid, final int position) {
        L.infoFormat("ChairCtrl", "sitChair: playerId: %d, position: %d", uid, position);
        // An IM error shows the auth tip when it applies and records a failure at position + 1. A
        // reply is checked below, but the seat list itself changes only when the onUpdateMic push
        // arrives.
        ConnectManager.getInstance().sitChair(String.valueOf(roomSession.getRoomInfo().getRoomId()), position, uid, new IMCallBack() {
            @Override
            public void onError(int code, String msg) {
                L.infoFormat("ChairCtrl", "sitChair onError, errorCode: %d, errorMsg: %s", code, msg);
                showErrorTip(code, msg);
                trackSitChairResult(false, msg, position + 1, uid + "");
            }

            @Override
            public void onResponse(String response) {
                L.debugFormat("ChairCtrl", "sitChair onSuccess: %s", response);
                try {
                    // The reply is parsed twice: fastjson for the outer object, then Json for the
                    // "res_data" string, which holds errno and errmsg.
                    com.alibaba.fastjson.JSONObject json = JSON.parseObject(response);
                    String body = json.getString("res_data");
                    Json jsonObject = new Json(body);
                    int errno = jsonObject.getInt("errno");
                    String errmsg = jsonObject.getString("errmsg");
                    showErrorTip(errno, errmsg);
                    // Only errno 0 is tracked. A non-zero errno goes to showErrorTip but is not
                    // recorded as a failed sit.
                    if (errno == 0) {
                        trackSitChairResult(true, null, position + 1, uid + "");
                    }
                } catch (Exception e) {
                    L.warn("ChairCtrl", "onSuccess: ", e);
                }
            }
        });

    }

    @Override
    public void leaveChair(long roomId, int position) {
        L.infoFormat("ChairCtrl", "leaveChair roomId: %d, position: %d", roomId, position);
        // Both outcomes are only logged. Local seat state changes when the type-2 onUpdateMic push
        // arrives.
        ConnectManager.getInstance().leaveChair(String.valueOf(roomId), position, new IMCallBack() {
            @Override
            public void onError(int code, String msg) {
                L.infoFormat("ChairCtrl", "leaveChair onError, errorCode: %d, errorMsg: %s", code, msg);
            }

            @Override
            public void onResponse(String response) {
                L.infoFormat("ChairCtrl", "leaveChair onSuccess data: %s", response);
            }
        });
    }

    @Override
    public void setChairCountdown(int position, boolean isOpen, int second) {
        // No local timer starts here. The attachment is broadcast with sub-code 1 to open and 2 to
        // close, and timers start or stop in onCountdown when the message is received.
        CountdownAttachment attachment = new CountdownAttachment(40, isOpen ? 1 : 2);
        attachment.setCountTime(second);
        attachment.setPosition(position);
        RoomMessage chatRoomMessage = new RoomMessage();
        chatRoomMessage.setRoom_id(String.valueOf(roomSession.getRoomInfo().getRoomId()));
        chatRoomMessage.setAttachment(attachment);
        ConnectManager.getInstance().sendMessage(String.valueOf(roomSession.getRoomInfo().getRoomId()), chatRoomMessage, new IMCallBack() {
            @Override
            public void onError(int code, String msg) {
                L.infoFormat("ChairCtrl", "onError: errorCode = %d, errorMsg = %s", code, msg);
                // A send failure shows the user a generic network-error message.
                CoreUtils.send(new BellsCommonEvent.CommonMessage("网络异常，请稍后再试"));
            }

            @Override
            public void onResponse(String response) {
                L.debugFormat("ChairCtrl", "onSuccess: data: %s", response);
            }
        });
    }

    @Override
    public void setSpeakOnOff(boolean isOnOff) {
        // The session flag is set first, then the audio layer is switched.
        roomSession.getMasterInfo().setIsSpeakOnOff(isOnOff);
        audioCtrl.onSpeakOnOff(isOnOff);
    }

    @Subscribe
    public void onExitRoom(ConnectEvent.OnPlayerExitRoom onPlayerExitRoom) {
        // 房主退出房间
        if (isRoomOwner(JavaUtil.str2long(onPlayerExitRoom.getUserId()))) {
            roomSession.getChairsInfo().getOwnerBean().getRoomQueue().setMember(null);

            CoreUtils.send(new RoomEvent.OnOwnerLeave());
        }
    }

    @Override
    public void dispatchRefresh() {
        // After the inherited refresh, timers for positions 0 through 7 are cancelled, marked not
        // running and reported as 0 seconds. The ChairTime entries stay in the array, and
        // positions outside 0–7 are not touched.
        super.dispatchRefresh();
        SparseArray<ChairTime> chairTimes = roomSession.getChairsInfo().getCountdown();
        for (int i = 0; i < 8; i++) {
            ChairTime chairTime = chairTimes.get(i);
            if (chairTime != null && chairTime.getTimer() != null) {
                chairTime.getTimer().cancel();
                chairTime.setRunning(false);
                CoreUtils.send(new RoomEvent.OnChairTimeChange(i, 0));
            }
        }
    }

    //-------------------------------------event-----------------------------------------------

    /**
     * 房间魅力值
     */
    @Subscribe
    public void onCharmMsg(RoomEvent.OnCharmChange onCharmChange) {
        // The attachment must be a RoomCharmAttachment, or the cast throws. The whole charm map is
        // replaced, not merged, before seats are told to redraw.
        RoomCharmAttachment charmAttachment = (RoomCharmAttachment) onCharmChange.getMessage().getAttachment();
        roomSession.getChairsInfo().setLatestCharm(charmAttachment.getLatestCharm());

        CoreUtils.send(new RoomEvent.OnChairChange());
    }

    /**
     * 有麦位的状态发生改变(上麦或者下麦)
     */
    @Subscribe
    public void onUpdateMic(ChairEvent.OnUpdateMic onUpdateMic) {
        Json jsonObject = onUpdateMic.getData();
        // type 1 means a member took seat "key", and "value" holds that member's JSON. type 2
        // means the seat was vacated. Any other type is ignored.
        int type = jsonObject.getInt("type");
        int key = jsonObject.getInt("key");
        JSONObject value = jsonObject.getJSONObject("value");
        Gson gson = new Gson();
        if (type == 1) {
            try {
                IMChatRoomMember member = gson.fromJson(value.toString(), IMChatRoomMember.class);
                roomSession.getChairsInfo().setChairPlayer(member, key);
                // Master info is refreshed only when the member who just sat is the current user,
                // using the MicInfo now stored for that key.
                if (Objects.equals(member.getAccount(), getCurrentUidString())) {
                    this.updateSelfOperatorState(roomSession.getChairsInfo().getChairByKey(key));
                }
                // After any seat change the audio layer learns whether the current user still
                // holds a seat.
                audioCtrl.onChairPlayerChange(roomSession.getChairsInfo().isSelfOnChair());
                CoreUtils.send(new RoomEvent.OnChairChange());
                CoreUtils.send(new CommonEvent.OnSitChair());
            } catch (Exception e) {
                L.infoFormat("ChairCtrl", "onUpdateMic Exception: %s", e.getMessage());
                CoreUtils.crashIfDebug(e, "upMic exception");
            }
        } else if (type == 2) {
            // Leaving does not reset master info. It frees the seat, prunes charm for users no
            // longer seated, and tells listeners whether the current user is still seated.
            roomSession.getChairsInfo().setChairPlayer(null, key);
            audioCtrl.onChairPlayerChange(roomSession.getChairsInfo().isSelfOnChair());
            removeInvalidCharm();
            CoreUtils.send(new RoomEvent.OnChairChange());
            CoreUtils.send(new CommonEvent.OnLeaveChair(roomSession.getChairsInfo().isSelfOnChair()));
        }
    }

    /**
     * 麦上的人状态发生改变
     */
    @Subscribe
    public void onUpdateMicState(ChairEvent.OnUpdateMicState updateMicState) {
        // An empty mic_info, a MicInfo that fails to parse or an unknown key leaves everything
        // unchanged. Otherwise the parsed MicInfo replaces the seat's MicInfo.
        String micInfo = updateMicState.getData().getString("mic_info");
        int key = updateMicState.getData().getInt("key");
        if (!TextUtils.isEmpty(micInfo)) {
            ChairPlayer.RoomQueue.MicInfo micInfoBean = JsonParserUtil.fromJson(micInfo, ChairPlayer.RoomQueue.MicInfo.class);
            if (micInfoBean != null) {
                ChairPlayer chairPlayer = getChairPlayerByKey(key);
                if (chairPlayer != null) {
                    chairPlayer.getRoomQueue().setMicInfo(micInfoBean);
                    if (chairPlayer.getRoomQueue().getMember() != null) {
                        if (Objects.equals(chairPlayer.getRoomQueue().getMember().getAccount(), getCurrentUidString())) {
                            updateSelfOperatorState(micInfoBean);
                        }
                        // micState 1 is passed on as muted for the seat's member, the same rule
                        // updateSelfOperatorState uses for the ban flag.
                        audioCtrl.onChairMute(micInfoBean.getMicState() == 1, JavaUtil.str2long(chairPlayer.getRoomQueue().getMember().getAccount()));
                    }
                    CoreUtils.send(new RoomEvent.OnChairChange());
                }
            }
        }
    }

    //上下麦的推送
    @Subscribe
    public void onRoomQueueMsg(ConnectEvent.OnRoomQueueMsg roomQueueMsg) {
        // Only sub-codes 81 and 82 are handled, and only when the attachment's uid string equals
        // the current user's uid.
        RoomQueueMsgAttachment roomQueueMsgAttachment = (RoomQueueMsgAttachment) roomQueueMsg.getMessage().getAttachment();
        long myUserId = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        if (roomQueueMsgAttachment.getSecond() == 81) {
            //房间被邀请的用户
            if (Objects.equals(roomQueueMsgAttachment.uid, String.valueOf(myUserId))) {
                // The invite is accepted at once, at the position the inviter chose.
                this.acceptChairInvite(roomQueueMsgAttachment.micPosition, myUserId);
            }
        } else if (roomQueueMsgAttachment.getSecond() == 82) {
            //收到被踢下麦推送,被踢人收到
            if (Objects.equals(roomQueueMsgAttachment.uid, String.valueOf(myUserId))) {
                // Two events are posted for the same kick, one on the room channel and one on the
                // common channel.
                CoreUtils.send(new RoomEvent.OnChairKicout());

                CoreUtils.send(new CommonEvent.OnChairKicout());
            }
        }
    }

    /**
     * 更新呼吸列表并刷新麦位
     */
    @Subscribe
    public void onIntimateBreathe(ConnectEvent.OnIntimateBreathe onIntimateBreathe) {
        IMCustomAttachment attachment = onIntimateBreathe.getMessage().getAttachment();
        if (attachment instanceof IntimateBreatheAttachment) {
            List<IntimateBreathe> list = ((IntimateBreatheAttachment) attachment).getList();
            // The breathe list is stored at once, but the redraw is posted on the main thread 200
            // ms later.
            roomSession.getChairsInfo().setBreatheList(list);

            CoreUtils.runInMainThreadDelay(new Runnable() {
                @Override
                public void run() {
                    CoreUtils.send(new RoomEvent.OnChairChange());
                }
            }, 200);
        }
    }

    /**
     * 亲密关系通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateFriend(ConnectEvent.OnIntimateFriend onIntimateFriend) {
        IMCustomAttachment attachment = onIntimateFriend.getMessage().getAttachment();
        // Runs on the main thread. Only sub-code 4 is handled, and its attachment must be an
        // IntimateMicAttachment or the cast throws.
        switch (attachment.getSecond()) {
            case 4:
                IntimateMicInfo info = ((IntimateMicAttachment) attachment).getInfo();
                CoreUtils.send(new RoomEvent.OnIntimateSitChair(info));
                break;
        }
    }

    /**
     * ThreadMode.MAIN makes the countdown timer get created on the main thread, which delivers its
     * ticks. Sub-code 1 starts the seat's countdown, and any other sub-code, such as 2 from
     * setChairCountdown, stops it.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onCountdown(ConnectEvent.OnCountdown onCountdown) {
        IMCustomAttachment attachment = onCountdown.getMessage().getAttachment();
        if (attachment instanceof CountdownAttachment) {
            CountdownAttachment countdownAttach = ((CountdownAttachment) attachment);
            int second = countdownAttach.getCountTime();
            updateChairCountdown(countdownAttach.getPosition(), attachment.getSecond() == 1, second);
        }
    }
}
