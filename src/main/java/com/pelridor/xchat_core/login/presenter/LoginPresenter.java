package com.pelridor.xchat_core.login.presenter;

import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.login.view.ILoginView;

/**
 * 账号 ID 登录页的 presenter：登录本身经事件交给登录页（LoginActivity）的 presenter
 */
public class LoginPresenter extends BasePresenter<ILoginView> {
}
