/*
 * Connects the support dialog to the prize service's call controller. Requests go out through
 * queryCallPolymeric and doSupportTa. The matching success events come back on the main thread and
 * are passed to the view if one is attached.
 */
package com.jaldavia.prize.call

import com.jaldavia.service.api.prize.IPrizeService
import com.jaldavia.service.api.prize.PrizeEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CallPresenter : BasePresenter<ICallView>() {

    fun queryCallPolymeric() {
        CoreManager.getCore(IPrizeService::class.java).callCtrl.queryCallPolymeric()
    }

    /**
     * itemId is the selected tier's id, taken from the last tier list.
     */
    fun doSupportTa(itemId: Int) {
        CoreManager.getCore(IPrizeService::class.java).callCtrl.supportCall(itemId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCallPolymericSuccess(success: PrizeEvent.OnGetCallPolymericSuccess) {
        view?.showPolymeric(success.polymeric)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportCallSuccess(success: PrizeEvent.OnSupportCallSuccess) {
        view?.showSupportSuccess()
    }
}
