/*
 * Base presenter for user pages that keeps the user info delivered by an EventBus success event
 * and passes control to subclasses through the onInfoReady hook. The hook runs when the event
 * arrives and runs again at onCreate if the event came first.
 */
package com.jaldavia.user.main;

import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserBasePresenter<UIInterface> extends BasePresenter<UIInterface> {
    protected static final String TAG = "UserBasePresenter";

    protected boolean mIsGetInfoSuccess;
    protected UserInfo mUserInfo;

    public boolean isMe(long uid) {
        return uid == CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This covers an event received before onCreate, so subclasses still get the hook.
        if (mIsGetInfoSuccess) {
            onInfoReady();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfoSuccess(UserEvent.OnGetUserInfoSuccess event) {
        L.info(TAG, "onGetInfoSuccess: ");
        mIsGetInfoSuccess = true;
        mUserInfo = event.getUserInfo();
        onInfoReady();
    }

    // Called once user info has been loaded
    protected void onInfoReady() {

    }
}
