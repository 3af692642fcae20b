/*
 * Plain holder for the account list and mode number handed to AccountDialog; it keeps the list
 * reference it is given, and mode stays 0 if never set.
 */
package com.jaldavia.user.login.account;

import com.jaldavia.service.api.user.login.UserAccount;

import java.util.List;

/**
 * <p> 账号对话框参数 </p>
 */
public class AccountDialogOptions {

    private List<UserAccount> accounts;
    private int mode;

    public List<UserAccount> getAccounts() {
        return accounts;
    }

    public int getMode() {
        return mode;
    }

    public void setAccounts(List<UserAccount> accounts) {
        this.accounts = accounts;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
