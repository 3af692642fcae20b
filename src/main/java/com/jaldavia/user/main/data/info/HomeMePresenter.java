/*
 * Bridges the me page's view to the user, pay, auth, praise and home cores. Request methods fire
 * calls through CoreManager and return nothing, while EventBus handlers running on the main thread
 * push results into the attached IHomeMeView. Every handler that touches the view first returns
 * when getView() is null, so events that arrive after detach are dropped. Getters read cached
 * state straight from the cores, and each follow-related event ends in either a full attention
 * refresh or a per-uid attention update.
 */
package com.jaldavia.user.main.data.info;

import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.pay.PayEvent;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_core.praise.IPraiseCore;
import com.pelridor.xchat_core.praise.PraiseEvent;
import com.pelridor.xchat_core.user.CoreUserEvent;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMePresenter extends BasePresenter<IHomeMeView> {

    /**
     * 请求用户个人信息
     */
    public void requestUserInfo(long userId) {
        // Returns nothing; the profile reaches the view only if an OnGetUserInfoSuccess event is
        // later delivered to onGetInfoSuccess.
        CoreManager.getCore(IUserService.class).getMgr().requestUserInfo(userId);
    }

    /**
     * 请求钱包信息
     */
    public void requestWalletInfo() {
        // Always asks for the logged-in user's wallet, with the uid read from IAuthCore at call
        // time; the gold count is shown later from onGetWalletSuccess.
        CoreManager.getCore(IPayCore.class).getWalletInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    /**
     * 获取钱包信息
     *
     * @return 钱包信息
     */
    public WalletInfo getWalletInfo() {
        // Reads the pay core's current wallet without fetching anything; requestWalletInfo is the
        // call that refreshes it.
        return CoreManager.getCore(IPayCore.class).getCurrentWalletInfo();
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        return CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
    }

    // 判断勋章是否开启
    public boolean getIsMedalWear() {
        return CoreManager.getCore(IHomeService.class).getHomeMgr().isMedalWear();
    }

    // 设置勋章展示开启
    public void setIsMedalWear(boolean isWear) {
        CoreManager.getCore(IHomeService.class).getHomeMgr().setMedalWear(isWear);
    }

    /**
     * 监听获取个人信息成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInfoSuccess(UserEvent.OnGetUserInfoSuccess getUserInfoSuccess) {
        if (getView() == null) {
            return;
        }
        // A success event that carries a null user is ignored rather than clearing the view.
        UserInfo userInfo = getUserInfoSuccess.getUserInfo();
        if (userInfo != null) {
            getView().showUserInfo(userInfo);
        }
    }

    /**
     * 监听获取个人信息失败事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInfoFailed(UserEvent.OnGetInfoFailed getInfoFailed) {
        //用户资料失败
        BellToast.show(getInfoFailed.getErrorMessage());
    }

    /**
     * 监听更新个人信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateInfoSuccess(CoreUserEvent.OnUpdateInfoSuccess updateInfoSuccess) {
        if (getView() == null) {
            return;
        }
        UserInfo userInfo = updateInfoSuccess.getUserInfo();
        // Updates for other users are ignored, so only changes to the logged-in user's own profile
        // redraw this page.
        if (userInfo != null && userInfo.getUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
            getView().showUserInfo(userInfo);
        }
    }


    /**
     * 监听获取钱包信息成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWalletSuccess(PayEvent.OnGetWalletSuccess getWalletSuccess) {
        if (getView() == null) {
            return;
        }
        // The gold number comes from the pay core's cached wallet, not from the event object, and
        // nothing is shown while that cache is null.
        if (getWalletInfo() != null) {
            getView().showGoldNum(getWalletInfo().getGoldNum());
        }

    }

    /**
     * 关注成功--刷新关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOnAttentionSuccess(PraiseEvent.OnAttentionSuccess onAttentionSuccess) {
        if (getView() == null) {
            return;
        }
        // Both refreshOnAttentionSuccess and onAttentionSuccess subscribe to OnAttentionSuccess,
        // so one event triggers a full refresh as well as the per-uid update.
        getView().refreshAttention();
    }

    /**
     * 监听 关注成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionSuccess(PraiseEvent.OnAttentionSuccess onAttentionSuccess) {
        if (getView() == null) {
            return;
        }
        long uid = onAttentionSuccess.getUid();
        L.info(TAG, "onAttentionSuccess uid: %d", uid);
        // Passes the followed uid and the event's isAttention flag, so this one event type carries
        // both follow and unfollow results.
        getView().updateAttention(uid, onAttentionSuccess.isAttention());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFollowSuccess(HomeEvent.OnAddFollowSuccess onAddFollowSuccess) {
        if (getView() == null) {
            return;
        }
        getView().refreshAttention();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFollowSuccess(HomeEvent.OnRemoveFollowSuccess onRemoveFollowSuccess) {
        if (getView() == null) {
            return;
        }
        getView().refreshAttention();
    }

    /**
     * 取消关注
     */
    public void cancelAttention(long targetId) {
        CoreManager.getCore(IPraiseCore.class).cancelPraise(targetId, false);
    }

    /**
     * 查询是否已关注
     */
    public void checkAttention(long uid) {
        // Checks whether the logged-in user follows uid; the answer is not returned by this
        // method.
        CoreManager.getCore(IPraiseCore.class).isPraised(CoreManager.getCore(IAuthCore.class).getCurrentUid(), uid);
    }

    /**
     * 关注
     */
    public void praise(long targetId) {
        CoreManager.getCore(IPraiseCore.class).praise(targetId);
    }
}
