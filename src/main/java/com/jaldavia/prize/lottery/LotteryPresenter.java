/*
 * Relays lottery results from EventBus to the attached ILotteryView, and sends lottery requests
 * through the lottery controller of IPrizeService. The four subscribers run on the main thread and
 * hand each event's payload to the matching view method. Neither request method returns anything
 * or touches the view itself.
 */
package com.jaldavia.prize.lottery;

import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽奖
 */
public class LotteryPresenter extends BasePresenter<ILotteryView> {

    /**
     * 抽奖主动通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryMsg(ConnectEvent.OnLotteryMsg lotteryMsg) {
        // Events that arrive while no view is attached are dropped, not queued; the three handlers
        // below follow the same rule.
        if (getView() == null) {
            return;
        }
        getView().showPushInfo(lotteryMsg.getLotteryInfo());
    }

    /**
     * 购买彩票 成功-结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyTicketSuccess(PrizeEvent.OnBuyTicketSuccess ticketSuccess) {
        if (getView() == null) {
            return;
        }
        getView().showBuyTicketResult(ticketSuccess.getTicket());
    }

    /**
     * 开启抽奖 成功-结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawLotterySuccess(PrizeEvent.OnDrawLotterySuccess ticketSuccess) {
        if (getView() == null) {
            return;
        }
        getView().showDrawResult(ticketSuccess.getPrize());
    }

    /**
     * 获取我的奖励 成功-结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLotteryAwardSuccess(PrizeEvent.OnGetLotteryAwardSuccess ticketSuccess) {
        if (getView() == null) {
            return;
        }
        // The event's size goes to the view unchanged, alongside the award.
        getView().showLotteryAward(ticketSuccess.getAward(), ticketSuccess.getSize());
    }

    /**
     * 请求我的奖励
     */
    public void queryAward(int page) {
        IPrizeService prizeService = CoreManager.getCore(IPrizeService.class);
        prizeService.getLotteryCtrl().getLotteryAward(page);
    }

    /**
     * 抽奖 开启
     */
    public void drawLottery(int lotteryType, int count) {
        // auto is fixed to false, so every draw sent from here is a non-auto draw with the
        // caller's type and count.
        boolean auto = false;
        IPrizeService prizeService = CoreManager.getCore(IPrizeService.class);
        prizeService.getLotteryCtrl().drawLottery(lotteryType, count, auto);
    }
}
