/*
 * Declares the wish requests as void methods; fetchWishRecords takes pageSize before pageNum, then
 * the record type.
 */
package com.jaldavia.service.api.prize;

/**
 * 祈愿
 */
public interface IWishCtrl {

    void buyWishGems(int gemNum);

    void fetchWishGifts();

    void executeWish(int type, boolean isFree);

    void fetchHeadaddressItem(int type);

    void requestWishInfo();

    void fetchWishRecords(int pageSize, int pageNum, int type);

    void fetchWishRanks(int type);
}
