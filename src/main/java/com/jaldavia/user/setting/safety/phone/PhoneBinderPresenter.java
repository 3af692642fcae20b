/*
 * Forwards the phone-binding screen's requests to the user service's login controls. It turns the
 * service's success events, received on the main thread, into calls on the IPhoneView. Each
 * request method returns at once, and progress comes back only through the matching UserEvent
 * handler.
 */
package com.jaldavia.user.setting.safety.phone;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneBinderPresenter extends BasePresenter<IPhoneView> {

    public void requestSmsCode(String phone) {
        CoreManager.getService(IUserService.class).getMgr().getLoginCtrl().requestBindSmsCode(phone);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSmsSuccess(UserEvent.OnGetSmsSuccess event) {
        // The view may already be detached when the event arrives; a null view makes the event a
        // no-op.
        if (getView() == null) return;
        getView().startSmsCountdown();
    }

    public void checkSmsCode(String phone, String code) {
        CoreManager.getService(IUserService.class).getMgr().verifySmsCode(code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckSmsSuccess(UserEvent.OnCheckSmsSuccess event) {
        if (getView() == null) return;
        getView().showNewPhoneStep();
    }

    public void bindNewPhone(String phone, String code) {
        CoreManager.getService(IUserService.class).getMgr().getLoginCtrl().bindMobile(phone, code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneSuccess(UserEvent.OnBindPhoneSuccess event) {
        if (getView() == null) return;
        getView().showBindSuccess();
    }

}
