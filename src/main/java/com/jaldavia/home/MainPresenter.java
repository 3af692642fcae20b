/*
 * Bridges app-wide EventBus events to the main screen. Each @Subscribe handler runs on the main
 * thread; most return early when no IMainView is attached and otherwise turn the event into a
 * toast, a view call or a follow-up request. The public request methods start work in core
 * services through CoreManager, and the answers come back later as events handled here, such as
 * the task list tagged main or the room info result. Face verification is the one flow with shared
 * state: the details from the face-auth event are kept in mLiveBean until the verification result
 * arrives.
 */
package com.jaldavia.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.CommonAction;
import com.jaldavia.mobile_gm.ui.web.LiveBean;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.HomeRoomContant;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.bean.TaskData;
import com.jaldavia.service.api.user.task.TaskEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.netease.nim.uikit.CustomPushContentProvider;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.AuthEvent;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_core.common.CommonEvent;
import com.pelridor.xchat_core.friend.FriendEvent;
import com.pelridor.xchat_core.gift.OldGiftEvent;
import com.pelridor.xchat_core.im.login.ImLoginEvent;
import com.pelridor.xchat_core.im.message.IIMMessageCore;
import com.pelridor.xchat_core.im.message.ImMessageEvent;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_core.user.CoreUserEvent;
import com.pelridor.xchat_core.user.VersionsCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.IAppInfoCore;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.view.toast.ToastCompat;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends BasePresenter<IMainView> {
    /**
     * Set by onShowFaceAuth and read by onAuthResultSuccess. It holds the last face-auth details
     * shown, so a result that arrives before any face-auth event reports failure instead.
     */
    private LiveBean mLiveBean;

    /**
     * Fills the push text and payload from the UI kit's provider when one is registered; with no
     * provider, the message keeps whatever push fields it already had.
     */
    private void applyCustomPush(IMMessage imMessage) {
        CustomPushContentProvider customPushProvider = NimUIKit.getCustomPushContentProvider();
        if (customPushProvider != null) {
            String content = customPushProvider.getPushContent(imMessage);
            Map<String, Object> payload = customPushProvider.getPushPayload(imMessage);
            imMessage.setPushContent(content);
            imMessage.setPushPayload(payload);
        }
    }

    /**
     * Fires four independent requests in a row. The handlers below for OnCheckUpdateSuccess and
     * OnGetConfigSuccess pass such results on to the view.
     */
    public void checkUpdate() {
        VersionsCore core = CoreManager.getCore(VersionsCore.class);
        core.getConfig();
        core.checkVersion();
        core.requestSensitiveWord();
        CoreManager.getCore(IAppInfoCore.class).checkBanned();
    }

    /**
     * 加入广场房间
     */
    public void enterSquareRoom() {
        // The same room id from HomeRoomContant is used here and in leaveSquareRoom, so entering
        // and leaving target the same square room.
        CoreManager.getCore(IHomeService.class).getHomeMgr().enterSquareRoom(HomeRoomContant.getHomeRoomId());
    }

    /** 离开房间  */
    public void leaveRoom() {
        // Leaves the current room through the room service, unlike leaveSquareRoom, which only
        // leaves the square room.
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().leaveRoom();
    }

    /** 退出广场 */
    public void leaveSquareRoom() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().leaveSquareRoom(HomeRoomContant.getHomeRoomId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBlackSuccess(FriendEvent.OnDoBlackSuccess onDoBlackSuccess) {
        // isAdd true means the user was just blacklisted; false means the block was cancelled.
        if (onDoBlackSuccess.isAdd()) {
            BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.pulled_black));
        } else {
            BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.blackout_cancelled));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionFailed(PraiseEvent.OnAttentionFailed attentionFailed) {
        BellToast.show(attentionFailed.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess attentionSuccess) {
        // Only changes the user made count, so events from a mere check of follow state produce no
        // toast. A new follow also requests stimulate dialog type 3.
        if (attentionSuccess.isAttention() && !attentionSuccess.isCheckAttention()) {
            CoreManager.getCore(IHomeService.class).getHomeMgr().requestStimulateDialog(3);
            BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.main_attentioned));
        }
        if (!attentionSuccess.isAttention() && !attentionSuccess.isCheckAttention()) {//取消关注
            BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.cancel_attend));
        }
    }

    //人脸核身成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthResultSuccess(AuthEvent.OnAuthResultSuccess authResultSuccess) {
        // Verification needs the name and id number saved from the face-auth event plus this
        // result. Without them, a failure event is posted instead of calling the user service.
        if (mLiveBean != null) {
            CoreManager.getCore(IUserService.class).getMgr().verifyRealName(mLiveBean.getName(), mLiveBean.getIdCarNumber(), authResultSuccess.getResult());
        } else {
            CoreUtils.send(new AuthEvent.OnAuthResultFailed());
        }
    }

    /**
     * 检查更新成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckUpdateSuccess(CoreUserEvent.OnCheckUpdateSuccess onCheckUpdateSuccess) {
        // Like most handlers here, this drops the event when no view is attached, since there is
        // nothing to update.
        if (getView() == null) {
            return;
        }
        getView().onUpdateChecked(onCheckUpdateSuccess.getBean());
    }

    /**
     * 进入广场房间（成功连接云信）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectSuccess(ConnectEvent.OnConnectSuccess onConnectSuccess) {
        if (getView() == null) {
            return;
        }
        // The square room is entered before the view is told about the connection.
        enterSquareRoom();
        getView().onConnected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorExitRoom(AuthEvent.OnErrorExitRoom onErrorExitRoom) {
        // The toast is shown even with no view attached; only the logout needs the view.
        BellToast.show(onErrorExitRoom.getErrorMsg());
        if (getView() == null) {
            return;
        }
        getView().logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConfigSuccess(CoreUserEvent.OnGetConfigSuccess OnGetConfigSuccess) {
        if (getView() == null) {
            return;
        }
        getView().onConfigLoaded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskSuccess(TaskEvent.OnGetTaskSuccess onGetTaskSuccess) {
        if (getView() == null) {
            return;
        }
        // Only the task list requested with the main tag from requestTaskData is handled; lists
        // requested under any other tag are ignored.
        if (onGetTaskSuccess.getMessage().equals("main")) {
            TaskData taskData = onGetTaskSuccess.getTaskData();
            // The sign-in dialog appears only when today's sign-in is not yet done.
            if (!taskData.isDaySign()) {//未签到时显示签到弹框
                getView().showTaskData(taskData);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKicout(ImLoginEvent.OnKicout onKicout) {
        StatusCode code = onKicout.getStatusCode();
        Context context = BasicConfig.INSTANCE.getAppContext();
        // KICKOUT, KICK_BY_OTHER_CLIENT and FORBIDDEN share one message, and DATA_UPGRADE and
        // PWD_ERROR each get their own. Any other code shows no toast but still logs out below.
        if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT) {
            BellToast.show(context.getString(R.string.kicked_off_the_line));
        } else if (code == StatusCode.FORBIDDEN) {
            BellToast.show(context.getString(R.string.kicked_off_the_line));
        } else if (code == StatusCode.DATA_UPGRADE) {
            BellToast.show(context.getString(R.string.kicked_off_the_line1));
        } else if (code == StatusCode.PWD_ERROR) {
            BellToast.show(context.getString(R.string.kicked_off_the_line2));
        }

        if (getView() == null) {
            return;
        }
        getView().logout();
    }

    /**
     * 登出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(OldLoginEvent.OnLogout onLogout) {
        if (getView() == null) {
            return;
        }
        getView().logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberKicked(CommonEvent.OnMemberKicked onMemberKicked) {
        if (getView() == null) {
            return;
        }
        L.debug(TAG, "onMemberKicked msg: %s", onMemberKicked.getMsg());
        // Only a kick of the current user is shown; kicks of other members are just logged.
        if (onMemberKicked.getPlayerId() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
            getView().showKickedMessage(onMemberKicked.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedAuth(RoomEvent.OnNeedAuth onNeedAuth) {
        if (getView() == null) {
            return;
        }
        getView().showNeedAuth(onNeedAuth.getAuthReason());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRecharge(GiftEvent.OnNeedRecharge onNeedRecharge) {
        if (getView() == null) {
            return;
        }
        getView().showNeedRecharge(onNeedRecharge.getTip());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryInRoomSuccess(UserEvent.OnQueryInRoomSuccess onQueryInRoomSuccess) {
        if (getView() == null) {
            return;
        }
        getView().showUserInRoom(onQueryInRoomSuccess.getRoomUid(),
                onQueryInRoomSuccess.getRoomTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestInfoFailed(RoomEvent.OnRequestInfoFailed onRequestInfoFailed) {
        if (getView() == null) {
            return;
        }
        // The error toast appears only when a view is attached, unlike in onErrorExitRoom.
        BellToast.show(onRequestInfoFailed.getErrorMessage());
        getView().onRoomInfoFailed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestInfoSuccess(RoomEvent.OnRequestInfoSuccess onRequestInfoSuccess) {
        if (getView() == null) {
            return;
        }
        // isSuccess is passed as hasRoom, so a failed lookup is treated as having no room.
        getView().openMyRoom(onRequestInfoSuccess.isSuccess());
    }

    /**
     * 动态中的礼物消息，补充推送内容后发送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftMessage(OldGiftEvent.OnSendGiftMessage onSendGiftMessage) {
        // Only gift messages from moments are sent here; other gift messages are left alone. This
        // handler does not need the view.
        if (onSendGiftMessage.isMoment()) {
            IMMessage immMessage = onSendGiftMessage.getImMessage();
            applyCustomPush(immMessage);
            NIMClient.getService(MsgService.class).sendMessage(immMessage, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftOnNeedAuth(RoomEvent.OnSendGiftOnNeedAuth onSendGiftOnNeedAuth) {
        if (getView() == null) {
            return;
        }
        getView().showNeedAuth(onSendGiftOnNeedAuth.getAuthReason());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCreateRoom(RoomEvent.OnShowCreateRoom onShowCreateRoom) {
        if (getView() == null) {
            return;
        }
        // A request to show room creation is reported as having no room.
        getView().openMyRoom(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFaceAuth(CommonAction.OnShowFaceAuth onShowFaceAuth) {
        if (getView() == null) {
            return;
        }
        // A null live bean leaves mLiveBean unchanged and shows nothing.
        if (onShowFaceAuth.getLiveBean() != null) {
            mLiveBean = onShowFaceAuth.getLiveBean();
            getView().showFaceAuth(onShowFaceAuth.getLiveBean().getName(),
                    onShowFaceAuth.getLiveBean().getIdCarNumber());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFaceToken(UserEvent.OnShowFaceToken onShowFaceToken) {
        if (getView() == null) {
            return;
        }
        getView().showFaceToken(onShowFaceToken);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRedPoint(ImMessageEvent.OnImMsgCountChange onImMsgCountChange) {
        if (getView() == null) {
            return;
        }
        // The event's own content is ignored, and the unread total is queried again from the
        // message core on every change.
        int queryUnreadMsg = CoreManager.getCore(IIMMessageCore.class).queryUnreadMsg();
        getView().showUnreadCount(queryUnreadMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStimulateDialog(HomeEvent.OnShowStimulateDialog onShowStimulateDialog) {
        L.info(TAG, "onRecommendSuccess: ");
        if (getView() == null) {
            return;
        }
        getView().showStimulateDialog(onShowStimulateDialog.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recommendMatch(HomeEvent.OnGetRecommendMatchSuccess onGetRecommendMatchSuccess) {
        if (getView() == null) {
            return;
        }
        // A null match shows nothing.
        if (onGetRecommendMatchSuccess.getRecommendMatch() != null) {
            getView().showRecommendMatch(onGetRecommendMatchSuccess.getRecommendMatch());
        }
    }

    /**
     * 查询房间状态
     */
    public void requestRoomInfo() {
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().requestRoomInfo();
    }

    /**
     * 获取签到数据
     */
    public void requestTaskData() {
        // The main tag ties the answer to onGetTaskSuccess above.
        CoreManager.getCore(IUserService.class).getMgr().getTaskCtrl().requestTaskList("main");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommonMessage(BellsCommonEvent.CommonMessage msg) {
        String tip = msg.getMessage();
        // Null or empty messages are skipped. The toast uses the application context and needs no
        // view, so it shows even when no IMainView is attached.
        if (TextUtils.isEmpty(tip)) return;
        ToastCompat toast = ToastCompat.makeText(BaseApp.getContext(), tip, Toast.LENGTH_SHORT);
        // Centered instead of the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRandomRoomAndPopShouChong(HomeEvent.OnRandomRoomAndPopShouChong hallEnterRoom) {
        if (getView() == null) return;
        // The whole event is forwarded, and the view reads its fields itself.
        getView().showRandomRoomPopup(hallEnterRoom);
    }
}
