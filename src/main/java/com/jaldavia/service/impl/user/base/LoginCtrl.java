/*
 * Runs the account login lifecycle against a remote service. Each public method fills in
 * CommonParamUtil's default parameters, posts through RetrofitManager, and turns the callback into
 * a UserEvent sent with CoreUtils.send. Logins by account id, phone code, Google or Facebook
 * token, and token refresh all lead to setLoginSuccess. That method records currentAccount and,
 * only when the account has a mobile bound, stores it and loads user and gift data. The shared
 * state is the UserProfile passed to the constructor and currentAccount. The bind methods take
 * their Authorization header from currentAccount, so they depend on an earlier login response
 * having set it. Most failures are reported as OnLoginFailed; reportClient and logout send no
 * events.
 */
package com.jaldavia.service.impl.user.base;

import android.text.TextUtils;

import com.jaldavia.core.BellsCore;
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.user.IUserBaseCtrl;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.UserUriProvider;
import com.jaldavia.service.api.user.login.ILoginCtrl;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.service.impl.R;
import com.jaldavia.service.impl.ServiceConstant;
import com.jaldavia.service.impl.user.UserProfile;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.dalvenix.core.util.JsonParserUtil;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.IAppInfoCore;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.DESUtils;
import com.pelridor.xchat_framework.util.util.SpUtils;
import com.pelridor.xchat_framework.util.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Uses no locking: currentAccount is written inside request callbacks and read when later requests
 * are built.
 */
public class LoginCtrl implements ILoginCtrl {

    /**
     * Receives the cached account in the constructor, the logged-in account in saveLoginAccount,
     * and server user info in requestUpdateUserInfo; refreshToken and logout read their token from
     * it.
     */
    private final UserProfile profile;

    /**
     * The last non-null account given to setLoginSuccess, whether or not it has a mobile, and null
     * until then. It lets an account without a mobile authorize a bind request before its login is
     * stored in profile.
     */
    private UserAccount currentAccount;


    public LoginCtrl(UserProfile profile) {
        this.profile = profile;
        // Restores the account cached by an earlier saveLoginAccount. The instanceof check leaves
        // profile untouched when readUserAccount returns null or any other type.
        Object object = DemoCache.readUserAccount();
        if (object instanceof UserAccount) {
            this.profile.setUserAccount((UserAccount) object);
        }
        L.debug(IUserBaseCtrl.tag, "LoginCtrl bean: " + object);
    }

    @Override
    public void loginWithAccountId(String id, String password) {
        L.debug(IUserBaseCtrl.tag, "idLogin: ");
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        // A null or empty password is sent as "" without encryption. Any other password is
        // DES-encrypted, which also gives "" if encryption throws.
        String parseStr = TextUtils.isEmpty(password) ? "" : encodePassword(password);
        param.put("username", id);
        param.put("password", parseStr);


        RetrofitManager.getInstance().postRequest(UserUriProvider.getLoginUrl(), param, new RetrofitManager.MyCallBack<ServiceResult<UserAccount>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new UserEvent.OnLoginFailed("id登录失败，请稍后再试"));
                L.warn(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<UserAccount> response) {
                if (response.isSuccess()) {
                    // setLoginSuccess also covers a success response whose data is null, by
                    // sending a data error.
                    setLoginSuccess(response.getData());
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "idLogin errorMsg: %s", response.getErrorMessage());
                    // The event carries getMessage while the log line records getErrorMessage.
                    CoreUtils.send(new UserEvent.OnLoginFailed(response.getMessage()));
                }
            }
        });
    }

    @NotNull
    private void saveLoginAccount(UserAccount data) {
        AccountInfo accountInfo = new AccountInfo();
        //保留旧登录信息
        accountInfo.setNetEaseToken(data.getNetEaseToken());
        accountInfo.setUid(data.getUid());
        accountInfo.setHasMobile(data.isHasMobile());
        accountInfo.setAccess_token(data.getToken());
        profile.setUserAccount(data);
        //缓存本次账号信息
        DemoCache.saveUserAccount(data);
        CoreManager.getCore(IAuthCore.class).setAccountInfo(accountInfo);
        CoreUtils.send(new OldLoginEvent.OnLoginSuccess(accountInfo));
    }

    /**
     * Any exception from DESUtils is printed and swallowed, so callers get an empty string instead
     * of an error.
     */
    private String encodePassword(String content) {
        String string = "";
        try {
            string = DESUtils.encrypt(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    @Override
    public void requestSmsCode(String phoneNum) {
        L.info(IUserBaseCtrl.tag, "requestSmsCode: ");
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // The country code comes from shared preferences, defaulting to "86", and is joined to the
        // number with no separator. For example, code "86" and number "5550100" send mobile
        // "865550100".
        String countryCode = (String) SpUtils.get(BellsCore.context, "country_code", "86");
        params.put("mobile", countryCode + phoneNum);
        RetrofitManager.getInstance().postRequest(UserUriProvider.getSmsVerifyCodeUrl(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new UserEvent.OnLoginFailed(BellsCore.context.getString(R.string.get_sms_fail)));
                L.warn(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult result) {
                if (result.isSuccess()) {
                    CoreUtils.send(new UserEvent.OnGetSmsSuccess());
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "requestSmsCode errorMsg: %s", result.getErrorMessage());
                    CoreUtils.send(new UserEvent.OnLoginFailed(result.getMessage()));
                }
            }
        });
    }

    @Override
    public void phoneLogin(String phoneNum, String code) {
        L.info(IUserBaseCtrl.tag, "phoneLogin: ");
        String countryCode = (String) SpUtils.get(BellsCore.context, "country_code", "86");
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("phone", countryCode + phoneNum);
        param.put("smsCode", code);

        // Uses a raw Json callback instead of ServiceResult because the data may be one account or
        // a list. handleLoginSuccessResponse checks the status code and picks the case.
        RetrofitManager.getInstance().postRequest(UserUriProvider.getPhoneLoginUrl(), param, new RetrofitManager.MyCallBack<Json>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new UserEvent.OnLoginFailed("登录失败，请稍后再试"));
                L.warn(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(Json response) {
                // There is no success check here; a non-200 code is handled inside
                // handleLoginSuccessResponse.
                handleLoginSuccessResponse(response);
            }
        });
    }

    @Override
    public void bindMobile(String mobile, String smsCode) {
        L.info(IUserBaseCtrl.tag, "bindPhone: ");
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("mobile", (String) SpUtils.get(BellsCore.context, "country_code", "86") + mobile);
        param.put("smsCode", smsCode);
        // The header is the tokenHead and token joined by a space: "Bearer" and "abc" give "Bearer
        // abc". With no login response yet, the request goes out without Authorization.
        Map<String, String> headers = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        if (currentAccount != null) {
            headers.put("Authorization", currentAccount.getTokenHead() + " " + currentAccount.getToken());
        }
        RetrofitManager.getInstance().postRequest(UserUriProvider.getBindPhoneUrl(), headers, param, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.error(IUserBaseCtrl.tag, e.getMessage());
                CoreUtils.send(new UserEvent.OnLoginFailed("绑定手机失败，请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult result) {
                if (result.isSuccess()) {
                    CoreUtils.send(new UserEvent.OnBindPhoneSuccess());
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "bindPhone errorMsg: %s", result.getErrorMessage());
                    // Unlike the login failures, this event carries both the server code and the
                    // error message.
                    CoreUtils.send(new UserEvent.OnLoginFailed(result.getCode(), result.getErrorMessage()));
                }
            }
        });
    }

    /**
     * Same request as bindMobile, but on success with a known account it sets hasMobile to true
     * and runs setLoginSuccess again. That second pass takes the branch that stores the account
     * and loads user and gift data. Without an account it only sends OnBindPhoneSuccess.
     */
    @Override
    public void bindMobileAndLogin(String mobile, String smsCode) {
        L.info(IUserBaseCtrl.tag, "bindPhone: ");
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("mobile", (String) SpUtils.get(BellsCore.context, "country_code", "86") + mobile);
        param.put("smsCode", smsCode);
        Map<String, String> headers = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        if (currentAccount != null) {
            headers.put("Authorization", currentAccount.getTokenHead() + " " + currentAccount.getToken());
        }
        RetrofitManager.getInstance().postRequest(UserUriProvider.getBindPhoneUrl(), headers, param, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.error(IUserBaseCtrl.tag, e.getMessage());
                CoreUtils.send(new UserEvent.OnLoginFailed("绑定手机失败，请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult result) {
                if (result.isSuccess()) {
                    if (currentAccount != null) {
                        currentAccount.setHasMobile(true);
                        setLoginSuccess(currentAccount);
                    } else {
                        CoreUtils.send(new UserEvent.OnBindPhoneSuccess());
                    }
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "bindPhone errorMsg: %s", result.getErrorMessage());
                    CoreUtils.send(new UserEvent.OnLoginFailed(result.getCode(), result.getErrorMessage()));
                }
            }
        });
    }

    @Override
    public void signInWithGoogle(String idToken) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        // Sends the Google ID token to the server; a success response follows the same
        // setLoginSuccess path as an id login.
        param.put("idToken", idToken);
        RetrofitManager.getInstance().postRequest(UserUriProvider.getGoogleSignInUrl(), param, new RetrofitManager.MyCallBack<ServiceResult<UserAccount>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new UserEvent.OnLoginFailed("登录失败，请稍后再试"));
                L.warn(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<UserAccount> response) {
                if (response.isSuccess()) {
                    setLoginSuccess(response.getData());
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "thirdLogin errorMsg: %s", response.getErrorMessage());
                    CoreUtils.send(new UserEvent.OnLoginFailed(response.getMessage()));
                }
            }
        });
    }

    @Override
    public void checkSmsCode(String mobile, String smsCode) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("smsCode", smsCode);
        param.put("mobile", (String) SpUtils.get(BellsCore.context, "country_code", "86") + mobile);
        // Posts the code and the prefixed mobile to the modify-password endpoint. On success it
        // sends the returned account list with the constant 5, while handleLoginSuccessResponse
        // uses 3.
        RetrofitManager.getInstance().postRequest(UserUriProvider.getModifyPasswordUrl(), param, new RetrofitManager.MyCallBack<ServiceResult<List<UserAccount>>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new UserEvent.OnLoginFailed("验证短信失败，请稍后再试"));
                L.warn(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<List<UserAccount>> result) {
                if (result.isSuccess()) {
                    CoreUtils.send(new UserEvent.OnGetAccountSuccess(result.getData(), 5));
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "requestSmsCode errorMsg: %s", result.getErrorMessage());
                    CoreUtils.send(new UserEvent.OnLoginFailed(result.getMessage()));
                }
            }
        });
    }

    @Override
    public void requestBindSmsCode(String phoneNum) {
        L.info(IUserBaseCtrl.tag, "obtainSmsCode: ");
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        String countryCode = (String) SpUtils.get(BellsCore.context, "country_code", "86");
        // Reads the uid from profile's user info, so that info must already be loaded.
        param.put("userId", "" + profile.getUserInfo().getUid());
        param.put("mobile", countryCode + phoneNum);
        RetrofitManager.getInstance().postRequest(UserUriProvider.getSmsCodeUrl(), param, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new UserEvent.OnLoginFailed(BellsCore.context.getString(R.string.get_sms_fail)));
                L.warn(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult result) {
                if (result.isSuccess()) {
                    CoreUtils.send(new UserEvent.OnGetSmsSuccess());
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "requestSmsCode errorMsg: %s", result.getErrorMessage());
                    CoreUtils.send(new UserEvent.OnLoginFailed(result.getMessage()));
                }
            }
        });
    }

    @Override
    public void reportClient() {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().postRequest(UserUriProvider.getClientReportUrl(), param, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.error(IUserBaseCtrl.tag, e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {
                L.debug(IUserBaseCtrl.tag, "onResponse: " + response);
            }
        });
    }

    @Override
    public void signInWithFacebook(String token) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        // The Facebook token is sent under the key "bookToken"; the response is handled as in
        // signInWithGoogle.
        param.put("bookToken", token);
        RetrofitManager.getInstance().postRequest(UserUriProvider.getFacebookSignInUrl(), param, new RetrofitManager.MyCallBack<ServiceResult<UserAccount>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new UserEvent.OnLoginFailed("登录失败，请稍后再试"));
                L.warn(IUserBaseCtrl.tag, "onError: ", e);
            }

            @Override
            public void onResponse(ServiceResult<UserAccount> response) {
                if (response.isSuccess()) {
                    setLoginSuccess(response.getData());
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "thirdLogin errorMsg: %s", response.getErrorMessage());
                    CoreUtils.send(new UserEvent.OnLoginFailed(response.getMessage()));
                }
            }
        });
    }

    @Override
    public void refreshToken() {
        L.infoMessage("refreshToken()");
        Map<String, String> header = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        // The header is built from the token stored in profile, not from currentAccount. On
        // success the new account goes through setLoginSuccess again, which for a bound mobile
        // stores the account and requests user and gift info once more.
        header.put("Authorization", profile.getUserAccount().getTokenHead() + " " + profile.getUserAccount().getToken());
        RetrofitManager.getInstance().postRequest(UserUriProvider.getRefreshTokenUrl(), header, CommonParamUtil.getDefaultParams(), new RetrofitManager.MyCallBack<ServiceResult<UserAccount>>() {
            @Override
            public void onError(Exception e) {
                L.warn(IUserBaseCtrl.tag, "onError: ", e);
                CoreUtils.send(new UserEvent.OnLoginFailed(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<UserAccount> response) {
                if (response.isSuccess()) {
                    L.infoMessage("refreshToken");
                    setLoginSuccess(response.getData());
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "refreshToken errorMsg: %s", response.getErrorMessage());
                    CoreUtils.send(new UserEvent.OnLoginFailed(response.getMessage()));
                }
            }
        });
    }


    /**
     * Handles three cases. Code 200 parses the "data" text as an account or an account list.
     * Another code with a "message" field sends that message. Any other response is logged whole
     * and reported as a data error.
     */
    private void handleLoginSuccessResponse(Json json) {
        L.info(IUserBaseCtrl.tag, "setLoginSuccessResponse");
        if (json.getInt("code") == 200) {
            String responseStr = json.getString("data");
            L.debug(IUserBaseCtrl.tag, "setLoginSuccessResponse json received");
            try {
                // A plain substring test on the data text picks the shape. For example,
                // {"uid":1,"token":"x"} contains "token" and is parsed as one account.
                // [{"uid":1},{"uid":2}] does not, and goes out as a list with the constant 3.
                if (responseStr.contains("token")) {
                    UserAccount hsUserInfo = JsonParserUtil.parseObject(responseStr, UserAccount.class);
                    setLoginSuccess(hsUserInfo);
                } else {
                    List<UserAccount> list = JsonParserUtil.parseList(responseStr, UserAccount.class);
                    CoreUtils.send(new UserEvent.OnGetAccountSuccess(list, 3));
                }
            } catch (Exception e) {
                L.errorWithThrowable(IUserBaseCtrl.tag, "setLoginSuccessResponse Exception: ", e);
                CoreUtils.send(new UserEvent.OnLoginFailed(BellsCore.context.getString(R.string.data_error)));
            }
        } else if (json.has("message")) {
            CoreUtils.send(new UserEvent.OnLoginFailed(json.getString("message")));
        } else {
            String errorMsg = json.toString();
            L.infoFormat(IUserBaseCtrl.tag, "flashLogin errorMsg: %s", errorMsg);
            CoreUtils.send(new UserEvent.OnLoginFailed(BellsCore.context.getString(R.string.data_error)));
        }
    }

    /**
     * Package-private and final, and used by every login path. Null data sends a data error and
     * returns, so currentAccount keeps its earlier value. OnLoginSuccess is sent for every
     * non-null account, but the account is stored and user and gift data loaded only when
     * isHasMobile is true.
     */
    final void setLoginSuccess(UserAccount data) {
        if (data == null) {
            CoreUtils.send(new UserEvent.OnLoginFailed(BellsCore.context.getString(R.string.data_error)));
            return;
        } else {
            currentAccount = data;
        }
        L.infoFormat(IUserBaseCtrl.tag, "setLoginSuccess data: %s", data);
        if (data.isHasMobile()) {
            //执行登录成功逻辑
            CoreManager.getCore(IAppInfoCore.class).checkBanned(true);

            saveLoginAccount(data);

            //更新用户信息
            CoreManager.getCore(IUserService.class).getMgr().requestUserInfo(data.getUid());

            //获取礼物信息
            CoreManager.getCore(IGiftCore.class).requestGiftInfos();
        }
        // Reports the uid to the analytics login for every non-null account, whether or not it has
        // a mobile.
        CoreManager.getCore(IAppService.class).sensorsDataLogin(data.getUid());
        CoreUtils.send(new UserEvent.OnLoginSuccess());
    }

    @Override
    public void resetPassword(long uid, String newPassword) {
        L.info(IUserBaseCtrl.tag, "resetPwd: ");
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("uid", String.valueOf(uid));
        // The same encoding as id login. The result is sent as both password and confirmPassword,
        // so the two always match.
        String results = TextUtils.isEmpty(newPassword) ? "" : encodePassword(newPassword);
        param.put("password", results);
        param.put("confirmPassword", results);

        RetrofitManager.getInstance().postRequest(UserUriProvider.getForgetPasswordUrl(), param, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.error(IUserBaseCtrl.tag, e.getMessage());
                CoreUtils.send(new UserEvent.OnLoginFailed("设置密码失败，请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult result) {
                if (result.isSuccess()) {
                    CoreUtils.send(new UserEvent.OnSetPwdSuccess());
                } else {
                    L.infoFormat(IUserBaseCtrl.tag, "requestSmsCode errorMsg: %s", result.getErrorMessage());
                    CoreUtils.send(new UserEvent.OnLoginFailed(result.getCode(), result.getErrorMessage()));
                }
            }
        });
    }

    @Override
    public void requestUpdateUserInfo(UserInfo userInfo) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // Fields go in only when set: uid and gender must be above 0, and birth, nick, avatar and
        // share code must be non-empty. For example, gender 0 is left out, so unset values are not
        // sent to the server.
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        if (userInfo.getUid() > 0) {
            params.put("uid", String.valueOf(userInfo.getUid()));
        }
        if (!StringUtils.isEmpty(userInfo.getBirthStr())) {
            params.put("birth", String.valueOf(userInfo.getBirthStr()));
        }
        if (!StringUtils.isEmpty(userInfo.getNick())) {
            params.put("nick", userInfo.getNick());
        }
        if (!StringUtils.isEmpty(userInfo.getAvatar())) {
            params.put("avatar", userInfo.getAvatar());
        }
        if (!TextUtils.isEmpty(userInfo.getShareCode())) {
            params.put("shareCode", userInfo.getShareCode());
        }

        if (userInfo.getGender() > 0) {
            params.put("gender", String.valueOf(userInfo.getGender()));
        }
        RetrofitManager.getInstance().postRequest(UriProvider.updateUserInfo(), params, new RetrofitManager.MyCallBack<ServiceResult<UserInfo>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new UserEvent.OnLoginFailed("设置信息失败，请稍后再试"));
            }

            @Override
            public void onResponse(ServiceResult<UserInfo> result) {
                if (result.isSuccess()) {
                    // Replaces profile's user info with the server's copy and clears hasNews on
                    // the stored account. The event sent is OnLoginSuccess; there is no dedicated
                    // update event.
                    UserInfo serve = result.getData();
                    if (profile != null) {
                        profile.setUserInfo(serve);
                        profile.getUserAccount().setHasNews(false);
                    }
                    CoreUtils.send(new UserEvent.OnLoginSuccess());
                } else {
                    // Failure sends getErrorMessage, while most other failures here send
                    // getMessage.
                    CoreUtils.send(new UserEvent.OnLoginFailed(result.getErrorMessage()));
                }
            }
        });
    }

    public void logout() {
        L.info(IUserBaseCtrl.tag,"logout");
        // Returns without a request when the stored token is empty or the user info uid is 0 or
        // below. The uid comes from user info, not from the account.
        if (TextUtils.isEmpty(profile.getUserAccount().getToken()) || profile.getUserInfo().getUid() <= 0) {
            return;
        }
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", profile.getUserInfo().getUid() + "");

        Map<String, String> headers = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        headers.put("Authorization", profile.getUserAccount().getTokenHead() + " " + profile.getUserAccount().getToken());

        // Passes no callback. It also does not clear profile, currentAccount or the DemoCache
        // copy.
        RetrofitManager.getInstance().postRequest(UserUriProvider.getLogoutUrl(), headers, params, null);
    }

}
