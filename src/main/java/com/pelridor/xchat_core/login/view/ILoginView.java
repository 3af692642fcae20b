package com.pelridor.xchat_core.login.view;

/**
 * 账号 ID 登录页的视图接口
 */
public interface ILoginView {
}
