/*
 * Presenter that starts wishes through the prize service and, on the success event, passes the
 * result to the attached IPrizeView.
 */
package com.jaldavia.prize.wish.prize;

import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishPrizePresenter extends BasePresenter<IPrizeView> {

    public void doWish(int times) {
        // Maps a count of 10 to 2 and 20 to 3 and passes other values through, so doWish(10) and
        // doWish(2) both send 2.
        if (times == 10) {
            times = 2;
        } else if (times == 20) {
            times = 3;
        }
        CoreManager.getCore(IPrizeService.class).getWishCtrl().executeWish(times, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoWishSuccess(PrizeEvent.OnDoWishSuccess event) {
        if (getView() == null) return;
        // Results whose event says not to show the prize are ignored.
        if (event.isShowPrize()) {
            getView().showWishPrize(event.getWishPrize());
        }
    }
}
