/*
 * Passes tool exchange and tool query requests to the prize service's lottery controller, then
 * hands the results back to the attached view. Both request methods return nothing, and results
 * arrive only as PrizeEvent posts to the main-thread subscribers below. The presenter must
 * therefore be registered with EventBus for the view to receive them.
 */
package com.jaldavia.prize.lottery.tool;

import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryToolPresenter extends BasePresenter<IToolView> {

    public void exchangeTool(int type, int number){
        CoreManager.getCore(IPrizeService.class).getLotteryCtrl().exchangeTool(type,number);
    }

    public void queryExchangeTool(int type){
        CoreManager.getCore(IPrizeService.class).getLotteryCtrl().getLotteryTool(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeToolSuccess(PrizeEvent.OnExchangeToolSuccess event){
        // The event can arrive after the view has detached; in that case it is dropped.
        if (getView() == null) {
            return;
        }
        getView().onExchangeSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLotteryToolSuccess(PrizeEvent.OnGetLotteryToolSuccess event){
        if (getView() == null) {
            return;
        }
        // The tool from the event is passed to the view unchanged.
        getView().setTool(event.getTool());
    }
}
