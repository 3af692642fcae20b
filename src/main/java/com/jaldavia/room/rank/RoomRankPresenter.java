/*
 * Bridges the prize service and the rank view. queryPrizeDevote sends a request through the
 * service's call controller, and the main-thread success handler forwards the devote list to the
 * view.
 */
package com.jaldavia.room.rank;

import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomRankPresenter extends BasePresenter<IRankView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPrizeDevoteSuccess(PrizeEvent.OnGetPrizeDevoteSuccess event) {
        // The view may be detached by the time the event arrives; if so, the event is dropped.
        if (getView() == null) {
            return;
        }
        getView().showPrizeDevote(event.getDevoteList());
    }

    public void queryPrizeDevote() {
        CoreManager.getCore(IPrizeService.class).getCallCtrl().queryPrizeDevote();
    }
}
