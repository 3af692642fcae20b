/*
 * Drives the room's top bar. On creation or after joining a room it pushes the room info, the
 * first chair's player and the owner follow state to an IRoomTopView, then keeps them current from
 * EventBus events delivered on the main thread. Most handlers return early when no view is
 * attached, and several act only when the event concerns the room owner, as isRoomOwner decides.
 * Room data comes from the base class's session and getRoomInfo, which the charm handler also
 * writes into before asking the view to redraw.
 */
package com.jaldavia.room.top;

import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.live.LiveEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.friend.FriendEvent;
import com.pelridor.xchat_core.im.custom.bean.RoomCharmAttachment;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_core.room.face.RoomFaceEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomTopPresenter extends RoomBasePresenter<IRoomTopView> {

    /**
     * 更新房主此时的状态，即房主
     * 游客
     */
    private void updateOwnerState() {
        // A visitor with room info loaded asks the praise core whether the current user follows
        // the room's owner. For the owner, roomOwner is true in the else branch, so the view is
        // set directly with no hint.
        boolean roomOwner = isRoomOwner();
        L.infoFormat(TAG, "roomOwner: %b", roomOwner);


        if (!roomOwner) {
            if (getRoomInfo() != null) {
                //非房主进来要去查询关注关系
                CoreManager.getCore(IPraiseCore.class)
                        .isPraised(getUid(), getRoomUid());
            }

        } else {
            if (getView() != null) {
                getView().setOwnerAttention(roomOwner, false);
            }
        }
    }

    /**
     * 更新房间界面
     */
    private void refreshRoomView() {
        // All three guards must pass: a session, a completed room entry and an attached view. Both
        // onCreate and joinRoomSuccess call this, so a call made before entry just returns and a
        // later one fills the view.
        if (mRoomSession == null) {
            return;
        }
        if (!mRoomSession.getEnterInfo().isEnterRoom()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        // Room info is shown first, then the owner chair, then the follow state, whose visitor
        // path also reads getRoomInfo.
        getView().showRoomInfo(getRoomInfo());
        refreshChairView();
        updateOwnerState();
    }


    /**
     * 加载房主
     */
    private void refreshChairView() {
        if (getView() == null) {
            return;
        }
        // The first chair bean is treated as the owner's seat and cast to ChairPlayer; an empty
        // chair list leaves the view unchanged.
        if (mRoomSession.getChairsInfo().getChairBeans().size() > 0) {
            getView().showChairPlayer((ChairPlayer) mRoomSession.getChairsInfo().getChairBeans().get(0));
        }

    }

    /**
     * 取消关注
     */
    public void cancelAttention() {
        // Unfollows the room owner's uid through the praise core; doAttention below is the
        // matching follow call.
        CoreManager.getCore(IPraiseCore.class)
                .cancelPraise(getRoomUid(), false);
    }

    /**
     * 关注
     */
    public void doAttention() {
        CoreManager.getCore(IPraiseCore.class)
                .praise(getRoomUid());
    }

    @Override
    protected void joinRoomSuccess() {
        refreshRoomView();
    }

    /**
     * 拉黑完成
     *
     * @param onDoBlackSuccess blackBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBlackSuccess(FriendEvent.OnDoBlackSuccess onDoBlackSuccess) {
        if (getView() == null) {
            return;
        }
        // Events without an account are dropped, so updateBlackState never receives a null
        // account.
        if (onDoBlackSuccess.getAccount() == null) {
            return;
        }
        getView().updateBlackState(onDoBlackSuccess.getAccount(), onDoBlackSuccess.isAdd());
    }

    /**
     * 取消关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionCancel(PraiseEvent.OnAttentionCancel attentionCancel) {
        if (getView() == null) {
            return;
        }
        // Passes the uid on without an owner check, unlike onAttentionSuccess.
        getView().removeAttention(attentionCancel.getUid());
    }

    /**
     * 关注成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess attentionSuccess) {
        if (getView() == null) {
            return;
        }
        L.infoFormat(TAG, "onAttentionSuccess uid: %d", attentionSuccess.getUid());

        // Only events about the room owner reach the view. The hint argument is the inverse of
        // isCheckAttention, so an event flagged as a check updates the state silently and any
        // other event shows the hint.
        if (isRoomOwner(attentionSuccess.getUid())) {
            getView().updateAttentionState(attentionSuccess.getUid(), attentionSuccess.isAttention(), !attentionSuccess.isCheckAttention());
        }
    }

    /**
     * 房主上麦
     *
     * @param onChairStateChange state
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairStateChange(RoomEvent.OnChairStateChange onChairStateChange) {
        L.info(TAG, "onChairStateChange");

        if (getView() == null) {
            return;
        }
        // The event's state value is what gets compared with the owner, so only owner-related
        // chair changes redraw the owner chair.
        if (isRoomOwner(onChairStateChange.getState())) {
            refreshChairView();
        }
    }

    /**
     * 房间魅力值更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCharmChange(RoomEvent.OnCharmChange onCharmChange) {
        if (getView() == null) {
            return;
        }

        // The attachment is cast to RoomCharmAttachment, and its latest charm is stored on the
        // session's chairs info before refreshCharm, so the new value is in place before the
        // redraw.
        RoomCharmAttachment charmAttachment = (RoomCharmAttachment) onCharmChange.getMessage().getAttachment();
        mRoomSession.getChairsInfo().setLatestCharm(charmAttachment.getLatestCharm());
        getView().refreshCharm();
    }

    /**
     * 检查黑名单完成
     *
     * @param onCheckBlackSuccess blackBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckBlackSuccess(FriendEvent.OnCheckBlackSuccess onCheckBlackSuccess) {
        if (getView() == null) {
            return;
        }
        if (onCheckBlackSuccess.getAccount() == null) {
            return;
        }
        // Blacklist membership comes from the event's black bean here, whereas onAddBlackSuccess
        // uses the event's isAdd flag.
        getView().updateBlackState(onCheckBlackSuccess.getAccount(), onCheckBlackSuccess.getBlackBean().isInBlacklist());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate runs first so the base-class setup is done before the view is filled.
        refreshRoomView();
    }

    /**
     * 房主下麦
     *
     * @param roomExitEvent state
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitRoom(RoomEvent.OnExitRoom roomExitEvent) {
        // The event's reason string is the value compared with the owner; on a match the owner
        // chair is redrawn.
        String account = roomExitEvent.getReason();
        L.infoFormat(TAG, "onExitRoom account: %s", account);

        if (isRoomOwner(account)) {
            refreshChairView();
        }
    }

    /**
     * 拉取房间用户列表成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserListSuccess(RoomEvent.OnGetUserListSuccess onGetUserListSuccess) {
        if (getView() == null) {
            return;
        }
        L.infoFormat(TAG, "onGetUserListSuccess count: %d", onGetUserListSuccess.getMembers().size());

        // The online count here is the size of the fetched member list. onPlayerExitRoom and
        // onRoomOnlineNumberChange take a count from their events instead, and whichever arrives
        // last is what shows.
        getView().updateOnlineCount(onGetUserListSuccess.getMembers().size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(RoomEvent.OnNetworkChange onNetworkChange) {
        // No view check is needed here, because refreshChairView checks the view itself.
        refreshChairView();
    }

    /**
     * 房主离开房间
     *
     * @param onOwnerLeave state
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOwnerLeave(RoomEvent.OnOwnerLeave onOwnerLeave) {
        refreshChairView();
        if (getView() != null) {
            // The view check guards only the speaking reset; the chair refresh before it does its
            // own check.
            getView().setSpeaking(false);
        }
    }

    /**
     * 人数更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerExitRoom(ConnectEvent.OnPlayerExitRoom onPlayerExitRoom) {
        L.infoFormat(TAG, "onPlayerExitRoom count: %d", onPlayerExitRoom.getOnlineNum());

        if (getView() == null) {
            return;
        }

        getView().updateOnlineCount(onPlayerExitRoom.getOnlineNum());
    }

    /**
     * 房主说话
     *
     * @param speakerInfo 音量信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSpeak(LiveEvent.OnSpeakerVolume speakerInfo) {
        if (getView() == null) {
            return;
        }

        // Volume events for other players are ignored; hasSound turns the owner's speaking
        // indicator on or off.
        if (isRoomOwner(speakerInfo.getPlayerId())) {
            getView().setSpeaking(speakerInfo.hasSound());
        }
    }

    /**
     * 房间onReceiveFace
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFace(RoomEvent.OnReceiveFace event) {
        L.infoFormat(TAG, "function:sendFace RoomLoverChairPresenter onReceiveFace faceReceiveInfos: %s", event.getFaces());
        if (getView() == null) {
            return;
        }
        getView().onReceiveFace(event.getFaces());
    }

    /**
     * 房间信息更新
     *
     * @param onRoomInfoUpdate state
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomInfoUpdate(RoomEvent.OnRoomInfoUpdate onRoomInfoUpdate) {
        L.info(TAG, "onRoomInfoUpdate");
        if (getView() == null) {
            return;
        }
        getRoomInfo().setRoomTag(getRoomInfo().getRoomTag());
        // The view gets the whole room info from getRoomInfo rather than anything carried by the
        // event.
        getView().showRoomInfo(getRoomInfo());
    }

    /**
     * 人数更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomOnlineNumberChange(RoomEvent.OnRoomOnlineNumberChange roomOnlineChangeEvent) {
        if (getView() == null) {
            return;
        }

        L.infoFormat(TAG, "onRoomOnlineNumberChange count: %d", roomOnlineChangeEvent.getOnlineCount());
        getView().updateOnlineCount(roomOnlineChangeEvent.getOnlineCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateChairView(RoomEvent.OnUpdateChairView updateChairView) {
        L.info(TAG, "onUpdateChairView");
        // The log line runs even when no view is attached; the redraw itself is skipped in that
        // case.
        refreshChairView();
    }

    /**
     * 房间onReceiveFace
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFace(RoomFaceEvent.OnReceiveFace event) {
        L.infoFormat(TAG, "function:sendFace RoomLoverChairPresenter onReceiveFace faceReceiveInfos: %s", event.getReceiveInfos());
        if (getView() == null) {
            return;
        }
        // This overload handles RoomFaceEvent; both face handlers forward the received list to the
        // same view method.
        getView().onReceiveFace(event.getReceiveInfos());
    }
}
