/*
 * Fetches the user's knapsack gifts. requestGiftBackpack starts the shop-manager request, and the
 * result arrives as an EventBus event handled on the main thread. On success the data list goes to
 * showKnapsackItems, and a common-message event passes its text to showError.
 */
package com.jaldavia.gift.shop.presenter;

import com.jaldavia.gift.shop.IKnapsackPresentView;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：背包礼物
 */
public class GiftKnapackPresentPresenter extends BasePresenter<IKnapsackPresentView> {


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGiftBackParkFail(GiftEvent.OnGiftCommomMsg msg) {
        getView().showError(msg.getMessage());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGiftBackParkSuccess(GiftEvent.onGetGiftBackpack backpack) {
        getView().showKnapsackItems((List) backpack.getResult().getData());
    }

    public void requestGiftBackPack() {
        CoreManager.getCore(IGiftService.class).getShopManager().requestGiftBackpack();
    }
}
