/*
 * Exposes four pieces of user state, UserInfo, UserAccount, InfoMessage and CashInfo, through
 * getters that take no arguments and have no matching setters.
 */
package com.jaldavia.service.api.user;

import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.service.api.user.bean.InfoMessage;
import com.jaldavia.service.api.user.login.UserAccount;
import com.pelridor.xchat_core.user.bean.UserInfo;

public interface IUserProfile {
    // 用户信息
    UserInfo getUserInfo();
    // 账号信息
    UserAccount getUserAccount();

    InfoMessage getInfoMessage();

    CashInfo getCashInfo();
}
