/*
 * Callback the gift presenter uses to hand fetched wish-gift data to its view.
 */
package com.jaldavia.prize.wish.gift;

import com.jaldavia.service.api.prize.bean.wish.WishGift;

public interface IGiftView {
    void showWishGift(WishGift gift);
}
