/*
 * Sends travel requests through the prize service's travelCtrl and forwards the results to the
 * attached ITravelView. The results arrive as EventBus events handled on the main thread rather
 * than as return values. For that reason, each handler checks that a view is still attached before
 * calling it, and the wallet handler does the same with a safe call.
 */
package com.jaldavia.prize.travel

import com.jaldavia.service.api.prize.IPrizeService
import com.jaldavia.service.api.prize.PrizeEvent
import com.jaldavia.service.api.user.UserEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TravelPresenter : BasePresenter<ITravelView>() {

    /**
     * Holds the travel count from the latest beginTravel call, starting at 1. It is reused when an
     * OnBeginTravel event arrives.
     */
    private var mTravelNum = 1

    /**
     * 开始游历
     */
    fun beginTravel(travelNum: Int) {
        mTravelNum = travelNum
        CoreManager.getCore(IPrizeService::class.java).travelCtrl.beginTravel(travelNum)
    }

    /**
     * 获取游历物品
     */
    fun getTravelPrizeItems() {
        CoreManager.getCore(IPrizeService::class.java).travelCtrl.getTravelGifts()
    }

    /**
     * 获取游历中奖消息记录
     */
    fun getTravelPrizeMsgRecord() {
        CoreManager.getCore(IPrizeService::class.java).travelCtrl.getTravelPrizeMsgRecord()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeginTravel(success: PrizeEvent.OnBeginTravel) {
        // Repeats the request with the stored count; nothing in the event is read.
        beginTravel(mTravelNum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBeginTravelSuccess(success: PrizeEvent.OnBeginTravelSuccess) {
        val view = view
        if (view != null) {
            val beginTravel = success.beginTravel
            view.showBeginTravel(beginTravel)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetWalletInfo(info: UserEvent.OnGetWalletInfo) {
        val view = view
        // goldNum is converted with toInt before display, because showTravelGold takes an Int.
        view?.showTravelGold(info.walletInfo.goldNum.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTravelGiftSuccess(success: PrizeEvent.OnTravelGiftSuccess) {
        val view = view
        // The view can be detached between sending the request and receiving this event, which is
        // why it is read once and checked before use.
        if (view != null) {
            val travelGifts = success.travelGifts
            view.showTravelGifts(travelGifts)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTravelPrizeMsgRecordSuccess(success: PrizeEvent.OnTravelPrizeMsgRecordSuccess) {
        val view = view
        if (view != null) {
            val travelPrizeMsgs = success.travelPrizeMsgs
            view.showTravelPrizeMsgs(travelPrizeMsgs)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseTravelTicketSuccess(success: PrizeEvent.OnPurchaseTravelTicketSuccess) {
        val view = view
        if (view != null) {
            val travelTicket = success.travelTicket
            view.showTravelTicket(travelTicket)
        }
    }
}
