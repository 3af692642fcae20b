/*
 * Turns view actions into calls on the user and auth cores, and turns their EventBus results back
 * into view callbacks. The request methods return nothing; each outcome arrives later as an event
 * handled on the main thread. Both verification successes, the SMS-code check and the real-name
 * forget request, lead to showPwdInput. A set-password success ends the screen through
 * onPayPwdSet.
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay.forget;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayForgetPresenter extends BasePresenter<IPayForgetView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckSmsCodeSuccess(UserEvent.OnCheckSmsCodeSuccess event) {
        // Events can arrive after the view is detached, so each handler drops them when there is
        // no view.
        if (getView()==null){
            return;
        }
        getView().showPwdInput();
    }

    /**************************************
     *         请求获取短信验证码
     **************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSmsSuccess(OldLoginEvent.OnGetSmsSuccess event) {
        if (getView()==null){
            return;
        }
        getView().startCountDown();
    }

    /**
     * Subscribes to the shared login failure event, so any such failure delivered while this
     * presenter is subscribed re-enables the SMS buttons and shows its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSmsFailed(OldLoginEvent.OnLoginCommonFailed event) {
        if (getView()==null){
            return;
        }
        getView().onSmsCodeFailed(event.getErrorMsg());
    }

    /**************************************
     *         设置支付密码
     **************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPayPwdSuccess(UserEvent.OnSetPayPwdSuccess event) {
        if (getView()==null){
            return;
        }
        getView().onPayPwdSet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForgetPayPwdSuccess(UserEvent.OnForgetPayPwdSuccess event) {
        if (getView()==null){
            return;
        }
        getView().showPwdInput();
    }

    public void requestSmsCode(String phone){
        CoreManager.getCore(IAuthCore.class).requestSMSCode(phone, 1);
    }

    public void setPwd(String payPwd) {
        CoreManager.getCore(IUserService.class).getChargeMgr().setSitePayPwd(payPwd);
    }

    public void checkUnBindSmsCode(String phone, String code) {
        CoreManager.getCore(IUserService.class).getMgr().checkUnBindSmsCode(phone, code);
    }

    public void forgetPwd(String name, String licenseNumber, String phone, String code){
        CoreManager.getCore(IUserService.class).getChargeMgr().forgetPayPassword(name, licenseNumber, phone, code);
    }

    /**
     * The activity treats a null result the same as a missing license number.
     */
    public CashInfo getCashInfo() {
        return CoreManager.getCore(IUserService.class).getProfile().getCashInfo();
    }
}
