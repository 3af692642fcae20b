package com.jaldavia.mobile_gm.ui.me.shopping.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

/**
 * View of the dress-up shop.
 */
public interface IShopView extends IMvpBaseView {
}
