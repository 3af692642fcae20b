package com.jaldavia.mobile_gm.ui.me.wallet.view;

/**
 * 钱包
 */
public interface IWalletView extends IPayView {
}
