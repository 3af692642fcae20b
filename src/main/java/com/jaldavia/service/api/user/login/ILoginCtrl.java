/*
 * Declares the account operations a user controller offers: password reset, profile update, login
 * by account id, by phone SMS code, by Google ID token or by Facebook token, mobile binding and
 * token refresh. Every method returns void, so results must reach callers some other way.
 */
package com.jaldavia.service.api.user.login;

import com.jaldavia.service.api.user.IUserBaseCtrl;
import com.pelridor.xchat_core.user.bean.UserInfo;

public interface ILoginCtrl extends IUserBaseCtrl {

    void resetPassword(long uid, String newPassword);

    void requestUpdateUserInfo(UserInfo userInfo);

    void loginWithAccountId(String id, String password);

    void requestSmsCode(String phoneNum);

    void phoneLogin(String phoneNum, String code);

    void bindMobile(String mobile, String smsCode);

    void bindMobileAndLogin(String mobile, String smsCode);

    void signInWithGoogle(String idToken);

    void checkSmsCode(String mobile, String smsCode);

    void requestBindSmsCode(String phoneNum);

    void reportClient();

    void signInWithFacebook(String token);

    void refreshToken();
}
