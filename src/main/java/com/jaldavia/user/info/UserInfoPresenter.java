/*
 * Sits between the user-info dialog view and core services reached through CoreManager. Calls such
 * as requestUserInfo, requestGiftWall, checkAttention and attention only start work and return
 * nothing. Results come back as EventBus events, which the handlers receive on the main thread and
 * forward to the view. Each handler returns without effect when no view is attached, so events
 * that arrive after detach are dropped.
 */
package com.jaldavia.user.info;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoPresenter extends BasePresenter<IUserInfoDialogView> {
    private final String TAG = "UserInfoPresenter";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserEvent.OnGetUserInfoSuccess event) {
        L.info(TAG, "onUserInfoUpdate");
        // The view may be detached when an event arrives; without this check getView() would be
        // dereferenced as null.
        if (getView() == null)
            return;

        getView().showUserInfo(event.getUserInfo());
    }

    public boolean isSelf(long uid) {
        IAuthCore authCore = CoreManager.getCore(IAuthCore.class);
        // True only when uid equals the logged-in user's id as reported by the auth core.
        return authCore.getCurrentUid() == uid;
    }

    public void checkAttention(long uid) {
        IAuthCore authCore = CoreManager.getCore(IAuthCore.class);
        long currUid = authCore.getCurrentUid();
        // The current user's id is passed first and the checked user second; the call's return
        // value is not read here.
        CoreManager.getCore(IPraiseCore.class).isPraised(currUid, uid);
    }

    public UserInfo getUserInfo(long uid) {
        return CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(uid, true);
    }

    // Only logs the request.
    public void checkRoomStatus(long uid) {
        L.debugFormat(TAG, "checkRoomStatus: %d", uid);
    }

    public void attention(long uid, boolean attention) {
        // A true attention argument cancels the existing praise and false creates one, so callers
        // pass the current state, not the desired one.
        if (attention)
            CoreManager.getCore(IPraiseCore.class).cancelPraise(uid, false);
        else
            CoreManager.getCore(IPraiseCore.class).praise(uid);
    }

    public void requestUserInfo(long uid) {
        // Nothing is returned to the caller; in this class the view is updated only from the event
        // handlers.
        CoreManager.getCore(IUserService.class).getMgr().requestUserInfo(uid);
    }

    public void requestGiftWall(long uid) {
        CoreManager.getCore(IUserService.class).getMgr().requestGiftWall(uid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftWallSuccess(UserEvent.OnGiftWallSuccess event) {
        if (getView() == null)
            return;

        getView().showGiftWall(event.getGloryBean(), event.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess event) {
        if (getView() == null)
            return;

        long uid = event.getUid();
        L.infoFormat(TAG, "onAttentionSuccess uid: %d", uid);
        // The event's uid is passed along so the view can ignore updates for a user other than the
        // one it shows.
        getView().setAttentionState(uid, event.isAttention());
    }
}
