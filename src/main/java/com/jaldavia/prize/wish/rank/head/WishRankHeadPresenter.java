/*
 * Lets the head view ask the prize service for a day's ranks, using 1 for today and 2 for
 * yesterday; nothing in this class handles the result.
 */
package com.jaldavia.prize.wish.rank.head;

import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class WishRankHeadPresenter extends BasePresenter<IHeadView> {

    //1今日 2昨日
    public void requestRank(int day){
        CoreManager.getCore(IPrizeService.class).getWishCtrl().fetchWishRanks(day);
    }

}
