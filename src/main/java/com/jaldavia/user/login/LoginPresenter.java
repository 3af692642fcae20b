/*
 * Connects LoginActivity with the login controller. The view calls methods such as doPhoneLogin or
 * signInWithGoogle, which forward to the controller. Results come back as event-bus events handled
 * on the main thread and turned into calls on the view, and most handlers return early when no
 * view is attached.
 */
package com.jaldavia.user.login;

import com.jaldavia.service.api.connect.IConnectSvr;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.login.ILoginCtrl;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录 presenter
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * Fetched once when the presenter is created and used by every login, bind and report call.
     */
    private final ILoginCtrl mLoginCtrl = CoreManager.getCore(IUserService.class).getMgr().getLoginCtrl();

    public void doPhoneLogin(String account, String password) {
        mLoginCtrl.phoneLogin(account, password);
    }

    public void doIdLogin(String erBanNo, String password) {
        mLoginCtrl.loginWithAccountId(erBanNo, password);
    }

    public void signInWithFb(String token) {
        mLoginCtrl.signInWithFacebook(token);
    }

    /**
     * Clears the previous session: it leaves the room, logs out of the user manager and the auth
     * core, then closes the socket connection.
     */
    public void reset() {
        L.info(TAG, "reset");
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().leaveRoom();
        CoreManager.getCore(IUserService.class).getMgr().logout();
        CoreManager.getCore(IAuthCore.class).logout();
        CoreManager.getCore(IConnectSvr.class).destroySocket();
    }


    /***********------LOGIN RELATED-----************/

    public void signInWithGoogle(String idToken) {
        mLoginCtrl.signInWithGoogle(idToken);
    }

    public void bindPhone(String phone, String validateCode) {
        mLoginCtrl.bindMobileAndLogin(phone, validateCode);
    }

    public void report() {
        mLoginCtrl.reportClient();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDialog(LoginAction.OnShowDialog params) {
        if (getView() == null) {
            return;
        }

        getView().showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissDialog(LoginAction.OnDismissDialog params) {
        if (getView() == null) {
            return;
        }

        getView().hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhone(LoginAction.OnBindPhone params) {
        if (getView() == null) {
            return;
        }

        // A bind request from the UI is forwarded with its phone and code. Success comes back as
        // OnBindPhoneSuccess, which leads to enterMain.
        bindPhone(params.getPhone(), params.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopCountdown(LoginAction.OnStopCountdown params) {
        if (getView() == null) {
            return;
        }

        getView().stopCountdown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(UserEvent.OnLoginSuccess params) {
        if (getView() == null) {
            return;
        }

        // The mobile and hasNews flags are read from the stored user account after success, and
        // the view picks the next page from them.
        UserAccount account = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        getView().onLoggedIn(account.isHasMobile(), account.isHasNews());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSmsSuccess(UserEvent.OnGetSmsSuccess params) {
        if (getView() == null) {
            return;
        }

        getView().onSmsCodeSent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneSuccess(UserEvent.OnBindPhoneSuccess params) {
        if (getView() == null) {
            return;
        }

        getView().enterMain();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginFailed(UserEvent.OnLoginFailed params) {
        if (getView() == null) {
            return;
        }

        // Failure code 999999 is shown as a tip dialog through showToast; any other code goes to
        // showAccountError as a toast.
        if (params.getFailCode() == 999999) {
            getView().showToast(params.getFailMessage());
        } else {
            getView().showAccountError(params.getFailMessage());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(LoginAction.OnSwitchPage params) {
        if (getView() == null) {
            return;
        }

        getView().switchPage(params.getPageType(), params.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAccountSuccess(UserEvent.OnGetAccountSuccess params) {
        if (getView() == null) {
            return;
        }

        getView().showAccountList(params.getAccounts(), params.getAccountType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAccountLogin(LoginAction.OnChooseAccountLogin params) {
        // Index 3 logs in by ID, turning erBanNo into a string and using the account's fake token
        // as the password. Every other index opens reset-password page 5 for the account's uid.
        if (params.getIndex() == 3) {
            getView().showLoading();
            doIdLogin(params.getAccount().getErBanNo() + "", params.getAccount().getFakeToken());
        } else {
            getView().switchPage(5, params.getAccount().getUid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginAction.OnLogin params) {
        if (getView() == null) {
            return;
        }

        // Login requests from the fragments arrive here and become a login() call on the view with
        // the type, name and token.
        getView().login(params.getLoginType(), params.getLoginName(), params.getLoginToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginCommonFailed(OldLoginEvent.OnLoginCommonFailed params) {
        if (getView() == null) {
            return;
        }

        // Failures from the older auth event path use the same error display as the default branch
        // of onLoginFailed.
        getView().showAccountError(params.getErrorMsg());
    }
}
