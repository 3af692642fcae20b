/*
 * Callback through which the wish presenter hands a wish result to its dialog.
 */
package com.jaldavia.prize.wish.prize;

import com.jaldavia.service.api.prize.bean.wish.WishPrize;

public interface IPrizeView {

    void showWishPrize(WishPrize prize);
}
