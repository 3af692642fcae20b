/*
 * Sends a password reset for a user id to the login controller of the user service, and relays the
 * later success event to the view. resetPassword returns at once, and onSetPwdSuccess runs
 * afterwards on the main thread.
 */
package com.jaldavia.user.login.reset;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPasswordPresenter extends BasePresenter<IResetPasswordView> {

    public ResetPasswordPresenter() {

    }

    public void resetPassword(long uid, String password) {
        CoreManager.getService(IUserService.class).getMgr().getLoginCtrl().resetPassword(uid, password);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPwdSuccess(UserEvent.OnSetPwdSuccess event) {
        // Skips the callback when no view is attached.
        if (getView() == null) return;
        getView().onPasswordResetSuccess();
    }

}
