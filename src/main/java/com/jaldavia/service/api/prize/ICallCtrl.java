/*
 * Lists prize-control requests, all returning void, so any result must reach callers by some other
 * channel.
 */
package com.jaldavia.service.api.prize;

/**
 * 转盘
 */
public interface ICallCtrl {

    void queryCallRecord(int pageNum, int type);

    void queryCallPolymeric();

    void openBox(int num, boolean force);

    void queryPrizeDevote();

    void queryRank();

    void supportCall(int itemId);

    void queryPrizeItems();

    void queryWishCount();

    void exchangePrize();
}
