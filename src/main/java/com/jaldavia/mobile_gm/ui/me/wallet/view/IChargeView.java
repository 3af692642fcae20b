package com.jaldavia.mobile_gm.ui.me.wallet.view;

/**
 * 充值接口
 */
public interface IChargeView extends IPayView{
}
