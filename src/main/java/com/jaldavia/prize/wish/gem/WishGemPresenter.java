/*
 * Forwards the purchase quantity to the prize service's wish controller. On the main thread, it
 * also tells the attached view to reread the gold balance whenever a wallet-loaded PayEvent
 * arrives, skipping this when no view is attached.
 */
package com.jaldavia.prize.wish.gem;

import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.pay.PayEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 头饰宝石弹窗
 * <p>
 */
public class WishGemPresenter extends BasePresenter<IGemView> {


    public void buyHead(int number) {
        CoreManager.getCore(IPrizeService.class).getWishCtrl().buyWishGems(number);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWalletSuccess(PayEvent.OnGetWalletSuccess onGetWalletSuccess) {
        if (getView() == null) {
            return;
        }
        getView().refreshGold();
    }

}
