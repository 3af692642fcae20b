/*
 * Translates event-bus messages into calls on the reset view. The messages cover account lookup,
 * SMS, password setting and countdown control. Every handler runs on the main thread and returns
 * early when no view is attached, so events that arrive after detachment are dropped.
 */
package com.jaldavia.user.setting.safety.reset;

import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PwdResetPresenter extends BasePresenter<IUserResetView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAccountSuccess(UserEvent.OnGetAccountSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showAccounts(event.getAccounts());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDialog(LoginAction.OnShowDialog event) {
        if (getView() == null) {
            return;
        }
        getView().showWaitDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAccountLogin(LoginAction.OnChooseAccountLogin event) {
        if (getView() == null) {
            return;
        }
        // Choosing an account moves the view to the reset step (type 5) for that account's uid.
        getView().showFragment(5, event.getAccount().getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPwdSuccess(UserEvent.OnSetPwdSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showSetPwdSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetFailed(UserEvent.OnLoginFailed event) {
        if (getView() == null) {
            return;
        }
        getView().showError(event.getFailMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSmsSuccess(UserEvent.OnGetSmsSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().onSmsSent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopCountdown(LoginAction.OnStopCountdown event) {
        if (getView() == null) {
            return;
        }
        getView().stopCountdown();
    }
}
