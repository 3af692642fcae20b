/*
 * Callbacks through which a gift-ranking screen receives either the ranked entries or an error
 * message.
 */
package com.jaldavia.mobile_gm.ui.rank.gift;

import com.jaldavia.service.api.user.bean.RankGiftBean;

import java.util.List;

public interface IRankGiftView {
    void showRankGifts(List<RankGiftBean> result);

    void showError(String message);
}
