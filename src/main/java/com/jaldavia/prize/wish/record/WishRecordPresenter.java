/*
 * Links wish-record loading between the prize service and an IRecordView. requestWishRecord asks
 * the service's wish controller for a page, and the answer arrives later as an EventBus success or
 * failure event, handled on the main thread.
 */
package com.jaldavia.prize.wish.record;

import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishRecordPresenter extends BasePresenter<IRecordView> {

    /**
     * 获取记录成功的回调
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWishRecordSuccess(PrizeEvent.OnGetWishRecordSuccess event) {
        // Events that arrive after the view is detached are dropped.
        if (getView() == null)
            return;
        getView().showRecords(event.getRecords(), event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWishRecordFailed(PrizeEvent.OnGetWishRecordFailed event) {
        if (getView() == null)
            return;
        getView().finishRefresh();
        BellToast.show(event.getMessage());
    }

    /**
     * number is the page index, which the dialog starts at 1; type selects which tab's list the
     * result updates.
     */
    public void requestWishRecord(int pageSize, int number, int type) {
        L.info(TAG, "requestWishRecord: pageSize: %d, number: %d, type: %d", pageSize, number, type);
        CoreManager.getCore(IPrizeService.class).getWishCtrl().fetchWishRecords(pageSize, number, type);
    }

}
