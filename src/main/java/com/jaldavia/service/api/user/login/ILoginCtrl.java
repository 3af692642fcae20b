package com.jaldavia.service.api.user.login;

import com.jaldavia.service.api.user.IUserBaseCtrl;
import com.pelridor.xchat_core.user.bean.UserInfo;

public interface ILoginCtrl extends IUserBaseCtrl {
    void loginByAccount(String account, String password);

    void logout();

    void sendSmsCode(String phoneNo);

    void registerAccount(String account, String password);

    void autoLogin();

    /**
     * 三方登录
     */
    void loginByThirdParty(String uid, String token);

    void bindPhone(String phoneNo, String smsCode);

    void resetPassword(String phoneNo, String smsCode);

    void checkPhoneRegistered(String phoneNo);

    void verifySmsCode(String smsCode);

    void fetchNetEaseToken(String phoneNo);

    void saveLoginToken(long uid, String oldToken);

    void requestUpdateUserInfo(UserInfo userInfo);
}
