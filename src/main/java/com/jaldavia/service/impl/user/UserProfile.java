/*
 * Holds the current user's info, messages, cash info and account in one inner Data object. The
 * constructor creates Data with fresh empty instances, so the getters return non-null defaults
 * until a setter stores something else. infoMessage has no setter and keeps its default until
 * initData replaces the whole holder.
 */
package com.jaldavia.service.impl.user;

import com.jaldavia.service.api.user.IUserProfile;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.service.api.user.bean.InfoMessage;
import com.jaldavia.service.api.user.login.UserAccount;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.user.bean.UserInfo;

public class UserProfile implements IUserProfile {

    private Data data;

    public UserProfile() {
        initData();
    }

    @Override
    public InfoMessage getInfoMessage() {
        return data.infoMessage;
    }

    @Override
    public CashInfo getCashInfo() {
        return data.cashInfo;
    }

    @Override
    public UserInfo getUserInfo() {
        return data.userInfo;
    }

    @Override
    public UserAccount getUserAccount() {
        return data.userAccount;
    }

    /**
     * Swaps in a new holder, resetting all four values at once. References handed out earlier
     * still point to the old objects.
     */
    public void initData() {
        data = new Data();
    }

    public void setCashInfo(CashInfo cashInfo) {
        data.cashInfo = cashInfo;
    }

    public void setUserAccount(UserAccount userAccount) {
        data.userAccount = userAccount;
    }

    public void setUserInfo(UserInfo userInfo) {
        L.info("UserProfile", "setUserInfo: " + userInfo);
        this.data.userInfo = userInfo;
    }

    private class Data {
        UserInfo userInfo = new UserInfo();
        InfoMessage infoMessage = new InfoMessage();
        CashInfo cashInfo = new CashInfo();
        UserAccount userAccount = new UserAccount();
    }
}
