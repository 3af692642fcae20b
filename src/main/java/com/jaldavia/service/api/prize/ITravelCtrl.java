/*
 * Declares the travel requests; getGiftItems takes pageSize before pageNo, while
 * getGiftMergeRecord takes pageNo first.
 */
package com.jaldavia.service.api.prize;

/**
 * 甜蜜旅行
 */
public interface ITravelCtrl {

    void getGiftItems(int pageSize, int pageNo);

    void getTravelGifts();

    void mergeGift(int mergeMaterialId, int num);

    void getGiftMergeRecord(int pageNo, int pageSize);

    void getTravelPrizeMsgRecord();

    void beginTravel(int ticketNums);
}
