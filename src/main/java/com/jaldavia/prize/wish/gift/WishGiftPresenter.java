/*
 * Presenter that starts a wish-gift fetch through the prize service and passes the result,
 * delivered as an EventBus event, to the attached IGiftView.
 */
package com.jaldavia.prize.wish.gift;

import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishGiftPresenter extends BasePresenter<IGiftView> {

    public void requestWishGift() {
        CoreManager.getCore(IPrizeService.class).getWishCtrl().fetchWishGifts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWishGiftSuccess(PrizeEvent.OnGetWishGiftSuccess event) {
        // Handled on the main thread; dropped when no view is attached.
        if (getView() == null) return;
        getView().showWishGift(event.getWishGift());
    }
}
