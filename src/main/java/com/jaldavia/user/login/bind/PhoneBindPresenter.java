/*
 * Forwards SMS-code requests and phone binding to the user service's login controller, and relays
 * OnSmsTimerUpdate events to the view's countdown.
 */
package com.jaldavia.user.login.bind;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneBindPresenter extends BasePresenter<IPhoneBindView> {

    public void requestSmsCode(String phone) {
        CoreManager.getService(IUserService.class).getMgr().getLoginCtrl().requestSmsCode(phone);
    }

    public void bindPhone(String phone, String code) {
        CoreManager.getService(IUserService.class).getMgr().getLoginCtrl().bindMobileAndLogin(phone, code);
    }

    /**
     * Delivered on the main thread so the view can update its widgets. Events that arrive with no
     * attached view are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsTimerUpdate(LoginAction.OnSmsTimerUpdate event) {
        if (getView() == null) {
            return;
        }
        getView().updateCountdown(event.getSeconds());
    }
}
