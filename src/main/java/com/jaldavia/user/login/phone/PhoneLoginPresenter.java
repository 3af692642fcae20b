/*
 * Relays login events from EventBus to the attached phone-login view on the main thread, setting
 * the country code and the SMS resend countdown, and hands SMS code requests to the user service's
 * login controller obtained through CoreManager.
 */
package com.jaldavia.user.login.phone;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号登录presenter
 */
public class PhoneLoginPresenter extends BasePresenter<IPhoneLoginView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryCode(LoginAction.OnCountryCode event) {
        // Events that arrive while no view is attached are dropped, not queued.
        if (getView() == null) {
            return;
        }
        getView().setCountryCode(event.getCountryCode());
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsTimerUpdate(LoginAction.OnSmsTimerUpdate event) {
        // Countdown ticks are skipped, not buffered, while the view is detached.
        if (getView() == null) {
            return;
        }
        getView().setResendCountdown(event.getSeconds());
    }

    /**
     * 请求短信验证码
     * @param mPhoneNumber 手机号
     */
    public void requestSmsCode(String mPhoneNumber) {
        // The phone number is passed on unchecked.
        CoreManager.getCore(IUserService.class).getMgr().getLoginCtrl().requestSmsCode(mPhoneNumber);
    }
}
