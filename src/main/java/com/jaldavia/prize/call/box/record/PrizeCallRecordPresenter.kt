/*
 * Forwards record queries to the prize service's call controller and relays its EventBus replies
 * to the attached view on the main thread. Replies that arrive while no view is attached are
 * dropped.
 */
package com.jaldavia.prize.call.box.record

import com.jaldavia.service.api.prize.IPrizeService
import com.jaldavia.service.api.prize.PrizeEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrizeCallRecordPresenter : BasePresenter<IRecordView>() {

    fun queryRecord(page: Int, type: Int) {
        // The call returns nothing. This class receives results only through the two event
        // handlers below.
        CoreManager.getCore(IPrizeService::class.java).callCtrl.queryCallRecord(page, type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRecordSuccess(success: PrizeEvent.OnGetRecordSuccess) {
        view?.run {
            showRecords(success.list, success.type)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRecordFailed(success: PrizeEvent.OnGetRecordFailed) {
        view?.run {
            showError(success.msg)
        }
    }
}
