/*
 * Bridges rank events to the view: a loaded-rank event becomes onRankLoaded, and a day-tab event
 * becomes onDayTabChanged, both delivered on the main thread. requestRank asks the prize service
 * to fetch the ranks for a day.
 */
package com.jaldavia.prize.wish.rank;

import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishRankPresenter extends BasePresenter<IRankView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWishRankSuccess(PrizeEvent.OnGetWishRankSuccess action){
        // Events that arrive when no view is attached are dropped.
        if(getView() == null){
            return;
        }
        getView().onRankLoaded(action.getRanks(), action.getDay());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeDayTab(RankAction.OnChangeDayTab action){
        if(getView() == null){
            return;
        }
        getView().onDayTabChanged(action.getDay());
    }

    //1今日 2昨日
    public void requestRank(int day){
        CoreManager.getCore(IPrizeService.class).getWishCtrl().fetchWishRanks(day);
    }
}
