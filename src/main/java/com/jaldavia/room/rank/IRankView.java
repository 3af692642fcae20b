/*
 * View contract through which the presenter delivers the prize devote list.
 */
package com.jaldavia.room.rank;

import com.jaldavia.service.api.prize.bean.PrizeDevote;

import java.util.List;

public interface IRankView {

    /**
     * 奉献榜
     */
    void showPrizeDevote(List<PrizeDevote> prizeDevote);
}
