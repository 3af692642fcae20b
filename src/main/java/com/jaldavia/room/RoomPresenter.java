/*
 * Presenter for the room screen that turns room, connect, gift, user and UI-action events from the
 * event bus into calls on IRoomView. It also passes user actions such as sending chat, toggling
 * the speaker and leaving to the room basic manager. The base class's entry hooks are overridden
 * so that failure leaves the room, schedules finish and toasts the message. A password need shows
 * a dialog once per flag, and a create-room need closes the screen. Most handlers that touch the
 * view return early when none is attached. Handlers that only toast do not check for a view at
 * all.
 */
package com.jaldavia.room;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonAction;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.user.UserEvent;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.user.CoreUserEvent;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPresenter extends RoomBasePresenter<IRoomView> {
    /**
     * Hands out one queued entering member per call, or null when the queue is empty. The queue
     * comes from the session's user list, and its size is logged on each call.
     */
    public IMChatRoomMember pollEnteredMember() {
        ConcurrentLinkedQueue<IMChatRoomMember> members = mRoomSession.getUserListInfo().getMemberComeMsgQueue();
        L.debugFormat(TAG, "memberComeMsgQueue size: %d", members.size());
        if (!members.isEmpty()) {
            return members.poll();
        }
        return null;
    }

    public boolean isEnterRoom() {
        return mRoomSession.getEnterInfo().isEnterRoom();
    }

    public void leaveRoom() {
        // The manager leaves before the view check, so the session is left even when the screen is
        // already gone.
        mRoomBasicMgr.leaveRoom();
        if (getView() == null)
            return;
        getView().closeRoomUI();
    }

    public void sendMsg(String msg) {
        mRoomBasicMgr.getTalkCtrl().sendChat(msg);
    }

    public boolean isSpeakOnOff() {
        return mRoomSession.getMasterInfo().isSpeakOnOff();
    }

    public void switchSpeak() {
        // Reads the current speaker flag from master info and writes its inverse. Calling it twice
        // restores the original state.
        mRoomBasicMgr.getChairCtrl().setSpeakOnOff(!isSpeakOnOff());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairChange(RoomEvent.OnChairChange onChairChange) {
        if (getView() == null) {
            return;
        }
        // isSelfOnMic also counts the owner, so the room owner keeps music player access even
        // without a chair.
        getView().updateMusicPlayer(isSelfOnMic());
    }

    @Override
    public void joinRoomSuccess() {
        if (getView() == null)
            return;
        getView().initView();
    }

    @Override
    protected void onJoinRoomFailed(int code, String msg) {
        // Leaves the room before the view check so a failed entry is never left half open. The
        // screen then schedules its finish and toasts the server's message.
        mRoomBasicMgr.leaveRoom();
        if (getView() == null)
            return;
        getView().scheduleFinish();
        BellToast.showToast(msg);
    }

    @Override
    protected void onNeedCreateRoom() {
        super.onNeedCreateRoom();
        if (getView() == null)
            return;
        getView().closeRoomUI();
    }

    @Override
    protected void onNeedPassword() {
        if (getView() == null) {
            return;
        }
        // The flag is cleared before the dialog opens, so the entry check and a later
        // OnShowPwdDialog event show it only once until the session sets the flag again.
        if (mRoomSession.getEnterInfo().isNeedPwd()) {
            mRoomSession.getEnterInfo().setIsNeedPwd(false);
            getView().showPasswordDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAdminSuccess(RoomEvent.OnAddAdminSuccess event) {
        // Only the user who was made admin sees this toast.
        if (isMe(event.getUserId())) {
            BellToast.showToast(BaseApp.instance.getResources().getString(R.string.set_room_manager));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBlackSuccess(RoomEvent.OnAddBlackSuccess event) {
        L.info(TAG, "onAddBlackSuccess");
        // When the current user is blacklisted, leaveRoom runs, which leaves through the manager
        // and closes the room UI.
        if (isMe(event.getUserId())) {
            leaveRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairKicout(RoomEvent.OnChairKicout onChairKicout) {
        BellToast.showToast(BaseApp.instance.getResources().getString(R.string.kick_mic));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairLongClick(RoomAction.OnChairLongClick event) {
        if (getView() == null)
            return;
        // Long-pressing a chair mentions its occupant in the input.
        getView().mentionChairMember(event.getChair());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseRoom(RoomAction.OnCloseRoomUI event) {
        if (getView() == null)
            return;
        L.info(TAG, "onCloseRoom");
        getView().closeRoomUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateSitChair(RoomEvent.OnIntimateSitChair event) {
        if (getView() == null)
            return;
        getView().showIntimateMic(event.getMicInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteChair(RoomEvent.OnInviteChair event) {
        if (getView() == null)
            return;
        getView().showEmbraceDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickoutMemberFailed(RoomEvent.OnKickoutMemberFailed event) {
        BellToast.showToast(event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickoutMemberSuccess(RoomEvent.OnKickoutMemberSuccess event) {
        BellToast.showToast(BaseApp.instance.getResources().getString(R.string.operation_succeeded));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveRoom(RoomAction.OnLeaveRoom event) {
        L.info(TAG, "onLeaveRoom");
        // Posted by RoomModulesSvr.exitRoom after it has already left through the manager.
        leaveRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFinished(ConnectEvent.OnLiveFinished event) {
        if (getView() == null)
            return;
        // The end of a live session refreshes the room view.
        getView().onRoomUpdated();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkTimeUpdate(RoomEvent.OnPkTimeUpdate updateEvent) {
        if (getView() == null)
            return;
        getView().updatePkTime(updateEvent.getRemainingTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkValueUpdate(RoomEvent.OnPkValueUpdate updateEvent) {
        if (getView() == null)
            return;
        getView().showPkView(updateEvent.getAttachment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkWin(RoomEvent.OnPkWin onPkWin) {
        if (getView() == null)
            return;
        // Plays the win animation from the event's SVG url together with the winner's avatar.
        getView().playPkSvga(onPkWin.getPkWin().getAvatar(), onPkWin.getPkWin().getSvgUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveAdminSuccess(RoomEvent.OnRemoveAdminSuccess onRemoveAdminSuccess) {
        if (isMe(onRemoveAdminSuccess.getUserId())) {
            BellToast.showToast(BaseApp.instance.getResources().getString(R.string.remove_room_manager));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportFailed(RoomEvent.OnReportFailed failed) {
        BellToast.showToast(BaseApp.instance.getResources().getString(R.string.report_error_later));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSuccess(RoomEvent.OnReportSuccess success) {
        BellToast.showToast(BaseApp.instance.getResources().getString(R.string.report_successful));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomInfoUpdate(RoomEvent.OnRoomInfoUpdate updateEvent) {
        L.info(TAG, "onRoomInfoUpdate");
        if (getView() == null)
            return;
        getView().updateBackground();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomPlayerComeIn(RoomEvent.OnRoomPlayerComeIn onRoomPlayerComeIn) {
        if (getView() == null)
            return;
        L.info(TAG, "onRoomPlayerComeIn");
        getView().showEnterPlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomThemeCancle(RoomAction.OnRoomThemeCancel onRoomThemeCancel) {
        if (getView() == null)
            return;
        // Cancelling a theme goes back to the room's normal background, while a theme change below
        // sets the chosen theme directly.
        getView().updateBackground();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomThemeChange(RoomAction.OnRoomThemeChange onRoomThemeChange) {
        if (getView() == null)
            return;
        getView().setRoomBackground(onRoomThemeChange.getTheme());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomThemeDialogShow(RoomAction.OnRoomThemeDialogShow event) {
        if (getView() == null)
            return;
        getView().showThemeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendDoubleGift(CommonAction.OnSendDoubleGift onSendDoubleGift) {
        if (getView() == null) {
            return;
        }
        getView().setGiftTicket(onSendDoubleGift.getGiftTicket());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetAdminFailed(RoomEvent.OnSetAdminFailed event) {
        BellToast.showToast(event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetAdminSuccess(RoomEvent.OnSetAdminSuccess success) {
        BellToast.showToast(BaseApp.instance.getResources().getString(R.string.operation_succeeded));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCharge(UserEvent.OnShowCharge onShowCharge) {
        if (getView() == null)
            return;
        getView().checkFirstCharge(onShowCharge.getShowCharge());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCreateRoom(RoomEvent.OnShowCreateRoom event) {
        if (getView() == null)
            return;
        // The create-room prompt closes the screen, the same way onNeedCreateRoom does.
        getView().closeRoomUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFindHe(CommonAction.OnShowFindHe onShowFindHe) {
        if (getView() == null) return;
        getView().appendAtMention(onShowFindHe.getFindHeText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGiftView(RoomAction.OnShowGiftView onShowGiftView) {
        if (getView() == null)
            return;
        // This gift dialog opens with 0 for both trailing arguments. The CommonAction variant at
        // the end passes the event's gift count as the third.
        getView().showGiftDialog(onShowGiftView.getTargetUid(), 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowInputView(RoomAction.OnShowInputView onShowInputView) {
        if (getView() == null)
            return;
        getView().showInputLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPwdDialog(RoomEvent.OnShowPwdDialog onShowPwdDialog) {

        // Goes through onNeedPassword, so the dialog opens only while the session still reports
        // that a password is needed.
        onNeedPassword();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowReportView(CoreUserEvent.OnShowReportView onShowReportView) {
        if (getView() == null)
            return;
        getView().showReportDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowShareView(RoomAction.OnShowShareView onShowShareView) {
        if (getView() == null)
            return;
        getView().showShareDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUserInfo(RoomAction.OnShowUserInfo onShowUserInfo) {
        if (getView() == null)
            return;
        getView().openUserInfo(onShowUserInfo.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartGiftTime(GiftEvent.onStartGiftTime startGiftTime) {
        getView().showDoubleGift(startGiftTime.getTicket());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGiftView(CommonAction.OnShowGiftView onShowGiftView) {
        if (getView() == null) {
            return;
        }
        getView().showGiftDialog(onShowGiftView.getTargetUid(), 0, onShowGiftView.getGiftCount());
    }
}
