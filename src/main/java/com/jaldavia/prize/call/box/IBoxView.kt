/*
 * Callbacks the presenter makes into the dialog for open, wish-count and exchange results.
 */
package com.jaldavia.prize.call.box

import com.jaldavia.service.api.prize.bean.PrizeCall

interface IBoxView {
    fun showPrizeResult(prizeCall: PrizeCall)
    fun showPrizeAward(prizeCall: PrizeCall)
    fun onExchangeDone()
    fun setWishCount(count: Int)
}
