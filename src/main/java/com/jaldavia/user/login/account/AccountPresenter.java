/*
 * Empty presenter that gives AccountDialog its MVP pairing and adds no behaviour.
 */
package com.jaldavia.user.login.account;

import com.jaldavia.ui.mvp.BasePresenter;

public class AccountPresenter extends BasePresenter<IAccountView> {
}
