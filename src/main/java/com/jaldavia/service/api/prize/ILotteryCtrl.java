/*
 * Declares the lottery requests as void methods with int or boolean arguments; records are paged
 * by pageNum and pageSize.
 */
package com.jaldavia.service.api.prize;

/**
 * 锦鲤抽奖
 */
public interface ILotteryCtrl {

    void getLotteryRecord(int pageNum, int pageSize);

    void getLotteryAward(int awardType);

    void buyTicket(int ticketNums);

    void getLotteryTool(int switchType);

    void drawLottery(int num, int openType, boolean show);

    void exchangeTool(int giftId, int giftType);
}
