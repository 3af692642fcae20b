/*
 * Passes SMS-code and pay-password requests from the screen to core services, then relays the
 * resulting bus events back to the attached view. Request methods return nothing. Outcomes arrive
 * later as EventBus events delivered on the main thread. Each handler maps one event type to one
 * view callback and ignores the event when no view is attached.
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPresenter extends BasePresenter<IPayView> {

    /**
     * 请求短信
     */
    public void requestSmsCode(String phone) {
        // The call returns nothing, so the view learns the outcome only through the handlers
        // below.
        CoreManager.getCore(IAuthCore.class).requestSMSCode(phone, 1);
    }

    /**
     * 验证手机号
     */
    public void checkUnBindSmsCode(String phone, String code) {
        // The view moves past the code step only when an OnCheckSmsCodeSuccess event reaches the
        // handler below.
        CoreManager.getCore(IUserService.class).getMgr().checkUnBindSmsCode(phone, code);
    }

    /**
     * 设置钱包密码
     */
    public void setPayPwd(String pwd) {
        CoreManager.getCore(IUserService.class).getChargeMgr().setSitePayPwd(pwd);
    }

    /**
     * 重置钱包密码
     */
    public void resetPayPwd(String oldPwd, String newPwd) {
        CoreManager.getCore(IUserService.class).getChargeMgr().modifyPayPassword(oldPwd, newPwd);
    }

    /**
     * Main-thread delivery lets the view touch widgets directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSmsSuccess(OldLoginEvent.OnGetSmsSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().onSmsCodeSent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSmsFailed(OldLoginEvent.OnLoginCommonFailed event) {
        if (getView() == null) {
            return;
        }
        getView().onSmsCodeFailed(event.getErrorMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckSmsCodeSuccess(UserEvent.OnCheckSmsCodeSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().onSmsCodeChecked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPayPwdSuccess(UserEvent.OnSetPayPwdSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().onPayPwdSet();
    }
}
