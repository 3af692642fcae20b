/*
 * Forwards requests for user info and worn labels to IUserService's manager and delivers the
 * results to the attached IUserView. Results arrive asynchronously: onInfoReady is driven by
 * UserBasePresenter, and two EventBus subscribers on the main thread push data to the view. Each
 * of these does nothing when no view is attached.
 */
package com.jaldavia.user.main.data.info;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.user.main.UserBasePresenter;
import com.pelridor.xchat_core.user.CoreUserEvent;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragmentPresenter extends UserBasePresenter<IUserView> {

    @Override
    protected void onInfoReady() {
        if (getView() == null) return;
        getView().showUserInfo(mUserInfo);
    }

    /**
     * 请求用户信息
     */
    public void requestUserInfo(long uid) {
        CoreManager.getCore(IUserService.class).getMgr().requestUserInfo(uid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelWearList(UserEvent.OnLabelWearList evt) {
        if (getView() == null) return;
        // The event's uid is passed as the second argument so the view can discard labels that
        // belong to another user.
        getView().showLabels(evt.getWearLabels(), evt.getUid());
    }

    /**
     * 更新个人信息成功的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateInfoSuccess(CoreUserEvent.OnUpdateInfoSuccess event) {
        if (getView() == null) {
            return;
        }
        // Every profile update is forwarded, and the view drops those whose uid differs from its
        // own.
        getView().showUserInfo(event.getUserInfo());
    }

    public void requestGiftGlory(long uid) {
        CoreManager.getCore(IUserService.class).getMgr().requestGiftWall(uid);
    }

    public void requestLabelWearList(long uid) {
        CoreManager.getCore(IUserService.class).getMgr().requestLabelWearList(uid);
    }
}
