/*
 * Connects CallBoxDialog to the prize service. Box opens and wish-count queries go out through the
 * service's callCtrl. The replies come back as EventBus events on the main thread and are handed
 * to the attached view, and a null view drops them.
 */
package com.jaldavia.prize.call.box

import com.jaldavia.service.api.prize.IPrizeService
import com.jaldavia.service.api.prize.PrizeEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CallBoxPresenter : BasePresenter<IBoxView>() {

    fun openBox(type: Int) {
        // The count from the dialog's button is passed as the type unchanged.
        CoreManager.getCore(IPrizeService::class.java).callCtrl.openBox(type, false)
    }

    fun queryWishCount() {
        CoreManager.getCore(IPrizeService::class.java).callCtrl.queryWishCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenBoxSuccess(event: PrizeEvent.OnOpenBoxSuccess) {
        // Silent results only update the counters; others show the prize
        if (event.isSilent) {
            view?.apply { showPrizeAward(event.prize) }
        } else {
            view?.apply { showPrizeResult(event.prize) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryWishSuccess(event: PrizeEvent.OnQueryWishSuccess) {
        view?.apply { setWishCount(event.wishCount) }
    }

    /**
     * The view adds its stored wish count to energy, so it relies on the earlier wish query having
     * set that count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeSuccess(event: PrizeEvent.OnExchangeSuccess) {
        view?.apply { onExchangeDone() }
    }
}
