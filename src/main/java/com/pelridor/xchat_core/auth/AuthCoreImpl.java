/*
 * Holds the signed-in account and ticket, restores both from DemoCache when built, and runs the
 * login-related server calls through RetrofitManager. Login takes two steps: idLogin stores the
 * returned account, then requestTicket uses that account's access token to fetch a TicketInfo, and
 * only then is OnLoginSuccess sent. Results go out as OldLoginEvent or CoreUserEvent objects
 * through CoreUtils.send, and the SMS and password calls also pass IAuthClient method-name
 * constants to notifyClients. A failed login or ticket step calls reset, which empties both
 * in-memory objects and their cached copies, while a null ticket error schedules a retry through
 * the nested handler.
 */
package com.pelridor.xchat_core.auth;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.user.CoreUserEvent;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.IAppInfoCore;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.DESUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 用户登录模块
 */
public class AuthCoreImpl extends AbstractBaseCore implements IAuthCore {

    private static final String TAG = "AuthCoreImpl";


    /**
     * Set true when requestTicket starts and false once a response or a non-null error arrives. It
     * stays true while a delayed retry is pending.
     */
    private boolean isRequestTicket;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this core, so
     * retries run on that thread, and construction must happen on a thread that has a Looper.
     */
    private final AuthCoreImplHander handler = new AuthCoreImplHander(this);
    /**
     * The session account whose access token and uid feed getTicket, getCurrentUid and
     * requestTicket. The constructor and reset keep it non-null, but setAccountInfo stores
     * whatever it is given, including null.
     */
    private AccountInfo currentAccountInfo;
    /**
     * The latest ticket response, written only by requestTicket and reset. getTicket does not read
     * it.
     */
    private TicketInfo ticketInfo;

    /**
     * Restores the last cached account and ticket. When the cache has none, empty objects are used
     * so that requestTicket and saveInfo have an object to work on.
     */
    public AuthCoreImpl() {
        currentAccountInfo = DemoCache.readCurrentAccountInfo();
        ticketInfo = DemoCache.readTicketInfo();
        if (currentAccountInfo == null) {
            currentAccountInfo = new AccountInfo();
        }
        if (ticketInfo == null) {
            ticketInfo = new TicketInfo();
        }
    }

    @Override
    public long getCurrentUid() {
        // Returns 0 when no account object is held, for example after setAccountInfo(null).
        // Callers place this value straight into request params as "uid".
        if (currentAccountInfo == null) {
            return 0;
        }
        return currentAccountInfo.getUid();
    }

    @Override
    public void binderPhone(String phone, String code) {
        L.info(TAG, "binderPhone: ");
        // Sends the current uid, the access token as "ticket", the phone and the code. On success
        // it marks the account as having a mobile, refreshes the user info and sends
        // OnBindPhoneSuccess. A null response sends no event at all.
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("phone", phone);
        param.put("code", code);
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.binderPhone(), param, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onResponse(ServiceResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // Must run before saveInfo, which writes to the cache only when hasMobile
                        // is true.
                        currentAccountInfo.setHasMobile(true);
                        saveInfo();
                        CoreManager.getCore(IUserCore.class).requestUserInfo(currentAccountInfo.getUid());
                        CoreUtils.send(new OldLoginEvent.OnBindPhoneSuccess(currentAccountInfo.getUid()));
                    } else {
                        CoreUtils.send(new OldLoginEvent.OnLoginCommonFailed(response.getMessage()));
                        L.error(TAG, "onResponse onError = " + response.getMessage());
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                L.error(TAG, "onError = " + error.getMessage());
                CoreUtils.send(new OldLoginEvent.OnLoginCommonFailed(error.getMessage()));
            }

        });

    }

    @Override
    public void checkSetPwd() {
        // Success requires a non-null body whose "code" is 200, and its boolean "data" is passed
        // on in OnCheckSetPwdSuccess. Otherwise the failure event carries the body's "message", or
        // null when the body itself is null.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        RetrofitManager.getInstance().postRequest(UriProvider.checkSetPwd(), params, new RetrofitManager.MyCallBack<Json>() {
            @Override
            public void onResponse(Json json) {
                if (json != null && json.getInt("code") == 200) {
                    CoreUtils.send(new CoreUserEvent.OnCheckSetPwdSuccess(json.getBoolean("data")));
                } else {
                    CoreUtils.send(new CoreUserEvent.OnCheckSetPwdFailed(json != null ? json.getString("message") : null));
                }
            }

            @Override
            public void onError(Exception e) {
                CoreUtils.send(new CoreUserEvent.OnCheckSetPwdFailed(e.getMessage()));
            }

        });
    }

    @Override
    public AccountInfo getCurrentAccount() {
        return currentAccountInfo;
    }

    @Override
    public String getTicket() {
        // Returns the account's access token rather than anything from ticketInfo. It returns ""
        // when the account or its token is null, so request params never get null from here.
        return (currentAccountInfo == null || currentAccountInfo.getAccess_token() == null) ? "" : currentAccountInfo.getAccess_token();
    }

    //用户登录
    @Override
    public void idLogin(String erBanNo, String password, String accessToken) {
        L.info(TAG,"idLogin: ");
        // An empty password or token is sent as "" instead of being encrypted. On success the
        // returned account replaces the current one and is cached before requestTicket runs,
        // because requestTicket reads its access token. A failed result resets the session and
        // sends the server's code and message. A transport error sends only the message and leaves
        // the session unchanged.
        final Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("erBanNo", erBanNo);
        param.put("password", TextUtils.isEmpty(password) ? "" : DESAndBase64(password));
        param.put("accessToken", TextUtils.isEmpty(accessToken) ? "" : accessToken);
        RetrofitManager.getInstance().postRequest(UriProvider.idLoginNew(), param, new RetrofitManager.MyCallBack<ServiceResult<AccountInfo>>() {
            @Override
            public void onResponse(ServiceResult<AccountInfo> result) {
                if (result.isSuccess()) {
                    currentAccountInfo = result.getData();
                    L.info(TAG,"onResponse: currentInfo = " + currentAccountInfo);
                    DemoCache.saveCurrentAccountInfo(currentAccountInfo);
                    requestTicket();
                } else {
                    L.info(TAG,"idLogin reset: ");
                    reset();
                    CoreUtils.send(new OldLoginEvent.OnLoginCommonFailed(result.getCode(), result.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                L.error(TAG, error.getMessage());
                CoreUtils.send(new OldLoginEvent.OnLoginCommonFailed(error.getMessage()));
            }
        });
    }

    @Override
    public boolean isLogin() {
        L.info(TAG, "isLogin currentAccountInfo = " + currentAccountInfo);
        // True only when an account is held and its access token is non-empty.
        return currentAccountInfo != null
                && !TextUtils.isEmpty(currentAccountInfo.getAccess_token())
                && !TextUtils.isEmpty(currentAccountInfo.getUid() + "")
                && currentAccountInfo.getAccess_token() != null;
    }

    @Override
    public void logout() {
        L.info(TAG,"logout reset: ");
        reset();
    }

    @Override
    public void requestSMSCode(String phoneNum, int flag) {
        L.info(TAG,"requestSMSCode: ");
        // Sent as a GET with the number as "mobile", the flag as "type" and the current uid (0
        // when none). Each outcome produces both an OldLoginEvent and an IAuthClient notification,
        // and a null response is treated as a failure with a fixed message.
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("mobile", phoneNum);
        param.put("type", String.valueOf(flag));
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        RetrofitManager.getInstance().getRequest(UriProvider.getSendSms(), param, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onResponse(ServiceResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_SMS_SUCCESS);
                        CoreUtils.send(new OldLoginEvent.OnGetSmsSuccess());
                    } else {
                        CoreUtils.send(new OldLoginEvent.OnLoginCommonFailed(response.getMessage()));
                        notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_SMS_FAIL, response.getMessage());
                    }
                } else {
                    notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_SMS_FAIL, "获取短信失败！");
                    CoreUtils.send(new OldLoginEvent.OnLoginCommonFailed("获取短信失败！"));
                }
            }

            @Override
            public void onError(Exception e) {
                CoreUtils.send(new OldLoginEvent.OnLoginCommonFailed(e.getMessage()));
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_SMS_FAIL, e.getMessage());
            }
        });
    }

    @Override
    public void requestTicket() {
        // Reads the current account's access token, so an account must already be set, as idLogin
        // ensures. On success it caches the ticket, runs the banned check, sends OnLoginSuccess,
        // saves the account if it has a mobile and requests gift info, in that order. A failed
        // result logs out. A non-null error resets the session, while a null error triggers a
        // retry one second later.
        L.info(TAG,"requestTicket");
        isRequestTicket = true;
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("access_token", currentAccountInfo.getAccess_token());
        RetrofitManager.getInstance().getRequest(UriProvider.getAuthTicket(), param, new RetrofitManager.MyCallBack<ServiceResult<TicketInfo>>() {
            @Override
            public void onResponse(ServiceResult<TicketInfo> response) {
                L.info(TAG,"requestTicket onResponse");
                isRequestTicket = false;
                if (response.isSuccess()) {
                    ticketInfo = response.getData();
                    DemoCache.saveTicketInfo(ticketInfo);
                    CoreManager.getCore(IAppInfoCore.class).checkBanned(true);
                    CoreUtils.send(new OldLoginEvent.OnLoginSuccess(currentAccountInfo));
                    saveInfo();
                    CoreManager.getCore(IGiftCore.class).requestGiftInfos();
                } else {
                    logout();
                    CoreUtils.send(new OldLoginEvent.OnLoginCommonFailed("登录失败，请稍后再试"));
                }
            }

            @Override
            public void onError(Exception error) {
                L.infoWithThrowable(TAG,"requestTicket onError: ", error);
                if (error != null) {
                    isRequestTicket = false;
                    L.info(TAG,"requestTicket reset: ");
                    reset();
                    CoreUtils.send(new OldLoginEvent.OnLoginCommonFailed(error.getMessage()));
                } else {
                    // Message 0 reaches AuthCoreImplHander, which calls requestTicket again after
                    // 1000 ms, provided this core is still reachable through its weak reference.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });
    }

    @Override
    public void resetPassword(String newPwd) {
        L.info(TAG,"resetPassword: ");
        // Posts the current uid and the encrypted new password. If encryption fails, DESAndBase64
        // yields "" and that value is sent. As in binderPhone, a null response produces no event.
        final Map<String, String> param = CommonParamUtil.getDefaultParams();
        try {
            param.put("uid", String.valueOf(getCurrentUid()));
            param.put("newPwd", DESAndBase64(newPwd));
        } catch (Exception e) {
            L.error(TAG, "resetPassword: " + e.getMessage());
        }
        RetrofitManager.getInstance().postRequest(UriProvider.resetPasswordNew(), param, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onResponse(ServiceResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_MODIFY_PSW);
                        CoreUtils.send(new OldLoginEvent.OnModifyPwdSuccess());
                    } else {
                        notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_MODIFY_PSW_FAIL, response.getMessage());
                        CoreUtils.send(new OldLoginEvent.OnResetPwdFailed(response.getMessage()));
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                L.error(TAG, e.getMessage());
                notifyClients(IAuthClient.class, IAuthClient.METHOD_ON_MODIFY_PSW_FAIL, e.getMessage());
                CoreUtils.send(new OldLoginEvent.OnResetPwdFailed(e.getMessage()));
            }
        });
    }

    @Override
    public void setProfileSuccess() {
        // Persists the current account, subject to the hasMobile condition in saveInfo.
        saveInfo();
    }

    /**
     * Returns DESUtils.encrypt of the input, or "" when encryption throws. The exception is only
     * printed.
     */
    private String DESAndBase64(String password) {
        String result = "";
        try {
            result = DESUtils.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Parses the id as an int and falls back to 0 for null, non-numeric or out-of-range input. For
     * example, "2147483648" makes Integer.parseInt throw, so the method returns 0.
     */
    private int parseErBanNo(String erBanNo) {
        int result = 0;
        try {
            result = Integer.parseInt(erBanNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Replaces the account and ticket with new empty objects and also caches separate empty
     * instances, so the constructor restores an empty session rather than the old one.
     */
    private void reset() {
        L.info(TAG,"reset");
        currentAccountInfo = new AccountInfo();
        ticketInfo = new TicketInfo();
        DemoCache.saveCurrentAccountInfo(new AccountInfo());
        DemoCache.saveTicketInfo(new TicketInfo());
    }

    private void saveInfo() {
        // Caches the account only when it has a mobile; otherwise in-memory changes are not
        // written here. The method dereferences currentAccountInfo, so it assumes a non-null
        // account.
        if (currentAccountInfo.isHasMobile()) {
            DemoCache.saveCurrentAccountInfo(currentAccountInfo);
        }
    }

    @Override
    public void setAccountInfo(AccountInfo accountInfo) {
        // Replaces and caches the account without fetching a ticket or checking the value.
        currentAccountInfo = accountInfo;
        DemoCache.saveCurrentAccountInfo(accountInfo);
    }

    /**
     * Turns any message into a requestTicket call on the owning core. Holding the core weakly lets
     * it be collected while a retry is queued, and in that case the message does nothing.
     */
    static class AuthCoreImplHander extends Handler {

        WeakReference<AuthCoreImpl> authCoreImpl;

        public AuthCoreImplHander(AuthCoreImpl authCoreImpl) {
            this.authCoreImpl = new WeakReference<>(authCoreImpl);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (authCoreImpl != null && authCoreImpl.get() != null) {
                authCoreImpl.get().requestTicket();
            }
        }
    }
}
