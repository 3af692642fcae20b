/*
 * Declares the callbacks that TravelPresenter uses to push the begin-travel result, gold balance,
 * purchased ticket, gift list and prize messages to a travel screen, always on the main thread.
 */
package com.jaldavia.prize.travel

import com.jaldavia.service.api.prize.bean.travel.BeginTravel
import com.jaldavia.service.api.prize.bean.travel.TravelGifts
import com.jaldavia.service.api.prize.bean.travel.TravelPrizeMsg
import com.jaldavia.service.api.prize.bean.travel.TravelTicket

interface ITravelView {
    /**
     * 开始游历
     */
    fun showBeginTravel(beginTravel: BeginTravel)

    /**
     * 显示金币数额
     */
    fun showTravelGold(goldNum: Int)

    /**
     * 购买游历币成功
     */
    fun showTravelTicket(travelTicket: TravelTicket)

    /**
     * 显示礼物
     */
    fun showTravelGifts(travelGift: TravelGifts)

    /**
     * 展示中奖消息
     */
    fun showTravelPrizeMsgs(travelPrizeMsgs: List<TravelPrizeMsg>)

}
