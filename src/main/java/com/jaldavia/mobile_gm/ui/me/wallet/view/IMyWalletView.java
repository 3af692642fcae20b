package com.jaldavia.mobile_gm.ui.me.wallet.view;

/**
 * 我的钱包接口
 */
public interface IMyWalletView extends IPayView {
}
