/*
 * Presenter that loads shop banners through a ShopBannerModel and forwards the outcome to an
 * attached IShopBannerView. A successful ServiceResult passes its data to showBanners, while a
 * failed result or a network error passes a message to showBannerError.
 */
package com.jaldavia.mobile_gm.presenter.shopping;

import com.jaldavia.mobile_gm.model.shopping.ShopBannerModel;
import com.jaldavia.mobile_gm.ui.me.shopping.view.IShopBannerView;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.home.BannerInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

/**
 * 商城bannerPresenter
 */
public class ShopBannerPresenter extends AbstractMvpPresenter<IShopBannerView> {
    private ShopBannerModel shopBannerModel;

    /**
     * The field has no initializer, so it is always null when the constructor runs, and each
     * presenter gets its own model here.
     */
    public ShopBannerPresenter() {
        if (shopBannerModel == null) {
            shopBannerModel = new ShopBannerModel();
        }
    }

    public void getShopBannerData() {
        if (shopBannerModel != null) {
            shopBannerModel.loadBanners(new RetrofitManager.MyCallBack<ServiceResult<List<BannerInfo>>>() {
                @Override
                public void onError(Exception e) {
                    // The view may be detached by the time the callback arrives, so every branch
                    // checks getMvpView before calling it.
                    if (getMvpView() != null)
                        getMvpView().showBannerError(e.getMessage());
                }


                @Override
                public void onResponse(ServiceResult<List<BannerInfo>> response) {
                    // A null response produces no view call at all, neither banners nor an error.
                    if (response != null) {
                        if (response.isSuccess()) {
                            if (getMvpView() != null)
                                getMvpView().showBanners(response.getData());
                        } else {
                            if (getMvpView() != null)
                                getMvpView().showBannerError(response.getMessage());
                        }
                    }
                }
            });
        }
    }
}
