/*
 * Lets a presenter hand loaded leaderboard data to its view.
 */
package com.jaldavia.prize.call.box.rank

import com.jaldavia.service.api.prize.bean.GetRank

interface IPrizeCallRankView {


    /**
     * 获取排行榜数据
     *
     * @param data
     */
    fun showRank(data: GetRank)
}
