/*
 * Calls that WishPresenter makes on its screen: open the gem dialog, fill in wish info and draw
 * results, and update the gem count and the lucky bar.
 */
package com.jaldavia.prize.wish;

import com.jaldavia.service.api.prize.bean.HeaddressItem;
import com.jaldavia.service.api.prize.bean.wish.WishInfo;
import com.jaldavia.service.api.prize.bean.wish.WishPrize;

public interface IWishView {
    void showGemDialog(HeaddressItem item);

    void showWishInfo(WishInfo wishInfo);

    void updateProcess(int process);

    void showWishResult(WishPrize wishPrize);

    void setGemNumber(int gemNumber);
}
