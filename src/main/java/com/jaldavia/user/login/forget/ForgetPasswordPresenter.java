/*
 * Passes the forgot-password screen's code requests and code checks to the user service's login
 * controller. SMS timer updates arrive as LoginAction.OnSmsTimerUpdate through an EventBus
 * subscription on the main thread and are forwarded to the view's countdown.
 */
package com.jaldavia.user.login.forget;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordView> {

    public void requestSmsCode(String phone) {
        CoreManager.getCore(IUserService.class).getMgr().getLoginCtrl().requestSmsCode(phone);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsTimerUpdate(LoginAction.OnSmsTimerUpdate update) {
        // A tick can arrive when no view is attached; the null check drops it instead of failing.
        if (getView() == null) {
            return;
        }
        getView().updateCountdown(update.getSeconds());
    }

    public void checkSmsCode(String phone, String verifyCode) {
        CoreManager.getCore(IUserService.class).getMgr().getLoginCtrl().checkSmsCode(phone, verifyCode);
    }
}
