/*
 * Asks the prize service to query the ranking. When the rank success event arrives on the main
 * thread, it forwards the ranking data to the attached view; without an attached view the event is
 * ignored.
 */
package com.jaldavia.prize.call.box.rank

import com.jaldavia.service.api.prize.IPrizeService
import com.jaldavia.service.api.prize.PrizeEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrizeCallRankPresenter : BasePresenter<IPrizeCallRankView>() {
    fun prizeCallRank() {
        CoreManager.getCore(IPrizeService::class.java).callCtrl.queryRank()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun prizeCallRankSuccess(e: PrizeEvent.GetRankSuccess) {
        view?.run {
            showRank(e.getRank)
        }
    }
}
