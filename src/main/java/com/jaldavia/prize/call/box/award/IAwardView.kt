/*
 * Contract through which the award presenter hands each successful open-box result to its view.
 */
package com.jaldavia.prize.call.box.award

import com.jaldavia.service.api.prize.bean.PrizeCall

/**
 *  抽盒子结果展示
 */
interface IAwardView {

    fun showPrize(prizeCall: PrizeCall)
}
