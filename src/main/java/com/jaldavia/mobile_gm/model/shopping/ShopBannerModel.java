/*
 * Fetches the shop banners with only the shared default parameters; the caller's callback receives
 * the parsed result or the error directly from RetrofitManager.
 */
package com.jaldavia.mobile_gm.model.shopping;

import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_core.UriProvider;

/**
 * Banners of the shop.
 */
public class ShopBannerModel {

    public <T> void loadBanners(RetrofitManager.MyCallBack<T> callBack) {
        RetrofitManager.getInstance().getRequest(UriProvider.getMallBanner(), CommonParamUtil.getDefaultParams(), callBack);
    }
}
