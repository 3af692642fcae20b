/*
 * Relays wish requests from the dialog to the prize service's wish controller and turns the
 * service's events, delivered on the main thread, back into view calls. The request methods return
 * nothing; results arrive later through the matching @Subscribe handler, for example
 * requestWishInfo, then onGetWishInfoSuccess, then showWishInfo.
 */
package com.jaldavia.prize.wish;

import com.jaldavia.prize.R;
import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishPresenter extends BasePresenter<IWishView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyWishGemSuccess(PrizeEvent.OnBuyWishGemSuccess success) {
        // Every handler here returns early when no view is attached, so events that arrive after
        // the dialog detaches are dropped.
        if (getView() == null) return;
        // Shows the purchase-success toast, then sets the gem count carried by the event.
        BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.base_bug_success));
        getView().setGemNumber(success.getGemNumber());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHeadSuccess(PrizeEvent.OnGetHeadSuccess success) {
        if (getView() == null) return;
        getView().showGemDialog(success.getHeaddress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWishInfoSuccess(PrizeEvent.OnGetWishInfoSuccess success) {
        if (getView() == null) return;
        getView().showWishInfo(success.getWishInfo());
    }

    public void requestStore() {
        // Requests headdress item 1; the answer arrives as OnGetHeadSuccess and opens the gem
        // dialog.
        CoreManager.getCore(IPrizeService.class).getWishCtrl().fetchHeadaddressItem(1);
    }

    public void requestWishInfo() {
        CoreManager.getCore(IPrizeService.class).getWishCtrl().requestWishInfo();
    }

    public void doWish(int type) {
        // The type comes from the dialog's draw buttons as 1, 2 or 3; the result returns through
        // onDoWishSuccess.
        CoreManager.getCore(IPrizeService.class).getWishCtrl().executeWish(type, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoWishSuccess(PrizeEvent.OnDoWishSuccess success) {
        if (getView() == null) return;
        // A silent result only refreshes the counters; otherwise the prize is shown
        if (success.isSilent()) {
            getView().setGemNumber(success.getWishPrize().getNumber());
            getView().updateProcess(success.getWishPrize().getLuckyValue());
        } else {
            getView().showWishResult(success.getWishPrize());
        }
    }

}
