/*
 * Requests gift merge records from the travel controller and passes the success or failure events,
 * delivered on the main thread, to the attached IGiftMergeRecordView. Events that arrive while no
 * view is attached are dropped.
 */
package com.jaldavia.prize.travel.dialog.giftfactory;

import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftMergeRecordPresenter extends BasePresenter<IGiftMergeRecordView> {

    /**
     * Returns at once; results come back only through the two event handlers below.
     */
    public void getMergeRecords(int page, int pageSize) {
        CoreManager.getCore(IPrizeService.class).getTravelCtrl().getGiftMergeRecord(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMergeRecordSuccess(PrizeEvent.OnGiftMergeRecordSuccess success) {
        // Without a view there is nowhere to show the records, so they are discarded.
        if (getView() == null) {
            return;
        }
        getView().showGiftMergeRecords(success.getRecords());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMergeRecordFailed(PrizeEvent.OnGiftMergeRecordFailed fail) {
        if (getView() == null) {
            return;
        }
        getView().onGiftMergeRecordFailed(fail);
    }
}
