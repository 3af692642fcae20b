/*
 * Declares what a gift dialog view must support so other code can drive it: showing charge, bag
 * gifts, user info and gold, updating follow state and the gift list, picking a gift number, and
 * closing.
 */
package com.jaldavia.gift.dialog;

import com.pelridor.xchat_core.pay.bean.ShowCharge;
import com.pelridor.xchat_core.user.bean.UserInfo;

public interface IGiftDialogView {
    void showCharge(ShowCharge showCharge);

    void showBagGifts();

    void showUserInfo(UserInfo userInfo);

    void setUserAttention(long userNo, boolean focus);

    void showGiftSent(int giftId, long uid);

    void refreshGifts(boolean reset);

    void showGold(double goldNum);

    void closeIfShowing();

    void closeDialog();

    void selectGiftNumber(String number);
}
