/*
 * Lets a presenter hand the loaded list of prize items to its view.
 */
package com.jaldavia.prize.call.box.gift

import com.jaldavia.service.api.prize.bean.GetPrizeItem

interface IPrizeCallGiftView {
    /**
     * 获取礼物数据
     *
     * @param data
     */
    fun showPrizeItems(data: MutableList<GetPrizeItem>)
}
