/*
 * Sends the exchange request to the prize service's call controller. On the main thread, it turns
 * each OnExchangeSuccess EventBus event into a showExchangeSuccess call on the attached view.
 */
package com.jaldavia.prize.call.box.exchange

import com.jaldavia.service.api.prize.IPrizeService
import com.jaldavia.service.api.prize.PrizeEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CallExchangePresenter : BasePresenter<IExchangeView>() {

    fun exchangeEnergy(){
        CoreManager.getCore(IPrizeService::class.java).callCtrl.exchangePrize()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeSuccess(success: PrizeEvent.OnExchangeSuccess) {
        // If no view is attached, the event is ignored.
        view?.showExchangeSuccess()
    }
}
