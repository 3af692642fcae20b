package com.pelridor.xchat_core.withdraw.bean;

/**
 * 绑定提现账户后通知提现页刷新
 */
public class RefreshInfo {
}
