/*
 * View contract for the shop banners: a presenter passes it either the loaded banner list or an
 * error message.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.home.BannerInfo;

import java.util.List;

public interface IShopBannerView extends IMvpBaseView {

    void showBanners(List<BannerInfo> banners);

    void showBannerError(String message);
}
