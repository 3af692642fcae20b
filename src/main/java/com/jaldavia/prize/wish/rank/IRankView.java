/*
 * Callbacks through which the rank presenter hands loaded rank lists and day-tab switches to its
 * view.
 */
package com.jaldavia.prize.wish.rank;

import com.jaldavia.service.api.prize.bean.wish.WishRank;

import java.util.List;

public interface IRankView {

    /**
     * 获取排行
     */
    void onRankLoaded(List<WishRank> list, int day);

    /**
     * 日期切换
     */
    void onDayTabChanged(int day);
}
