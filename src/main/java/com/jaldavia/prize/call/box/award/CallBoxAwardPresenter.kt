/*
 * Connects the award dialog to the prize service. doOpenBox asks the service's call controller to
 * open boxes of the given type, and a main-thread EventBus handler passes each open-box success
 * result to the view's showPrize.
 */
package com.jaldavia.prize.call.box.award

import com.jaldavia.service.api.prize.IPrizeService
import com.jaldavia.service.api.prize.PrizeEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CallBoxAwardPresenter : BasePresenter<IAwardView>() {
    fun doOpenBox(type: Int) {

        CoreManager.getCore(IPrizeService::class.java).callCtrl.openBox(type, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenBoxSuccess(success: PrizeEvent.OnOpenBoxSuccess) {
        // When no view is attached, the result is dropped.
        view?.showPrize(success.prize)
    }
}
