package com.jaldavia.prize.lottery;

import com.jaldavia.service.api.prize.bean.lottery.LotteryAward;
import com.jaldavia.service.api.prize.bean.lottery.LotteryPrize;
import com.jaldavia.service.api.prize.bean.lottery.LotteryPushInfo;
import com.jaldavia.service.api.prize.bean.lottery.LotteryTicket;

/**
 * 类描述：锦鲤抽奖
 */
public interface ILotteryView {

    // 购买彩票结果
    void showBuyTicketResult(LotteryTicket lotteryTicket);

    // 开启抽奖结果
    void showDrawResult(LotteryPrize lotteryPrize);

    // 我的中奖结果
    void showLotteryAward(LotteryAward lotteryPrize, int size);

    // 推送结果 信息
    void showPushInfo(LotteryPushInfo lotteryPrize);
}
