/*
 * Passes shop UI events posted on EventBus to an IShopView on the main thread. These are a
 * purchase animation, given by SVGA name and URL, and the headwear preview URL with its visibility
 * flag.
 */
package com.jaldavia.gift.shop.presenter;

import com.jaldavia.gift.GiftAction;
import com.jaldavia.gift.shop.IShopView;
import com.jaldavia.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftShopPresenter extends BasePresenter<IShopView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopPlaySvga(GiftAction.OnShopPlaySvga svga) {
        // Returns early when no view is attached, so an event that arrives after detach does
        // nothing.
        if (getView() == null) {
            return;
        }

        getView().showPurchaseResult(svga.getSvgaName(), svga.getSvgaUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHeadWear(GiftAction.OnShowHeadWear headWear) {
        if (getView() == null) {
            return;
        }

        getView().updateState(headWear.getWearUrl(), headWear.isVisible());
    }
}
