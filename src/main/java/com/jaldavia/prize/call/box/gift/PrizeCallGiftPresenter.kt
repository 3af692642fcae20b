/*
 * Requests prize items from the prize service. When the matching success event is delivered on the
 * main thread, it passes the event's list to the attached view; if no view is attached, the result
 * is dropped.
 */
package com.jaldavia.prize.call.box.gift

import com.jaldavia.service.api.prize.IPrizeService
import com.jaldavia.service.api.prize.PrizeEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrizeCallGiftPresenter : BasePresenter<IPrizeCallGiftView>() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPrizeItemSuccess(getPrizeItemSuccess: PrizeEvent.GetPrizeItemSuccess) {
        view?.run {
            showPrizeItems(getPrizeItemSuccess.prizeItemList)
        }

    }

    fun prizeCallGift() {
        CoreManager.getCore(IPrizeService::class.java).callCtrl.queryPrizeItems()
    }
}
