package com.jaldavia.gift.dialog;

import com.pelridor.xchat_core.pay.bean.ShowCharge;
import com.pelridor.xchat_core.user.bean.UserInfo;

public interface IGiftDialogView {
    void showCharge(ShowCharge showCharge);

    void dismissLoading();

    void showUserInfo(UserInfo userInfo);

    void setUserAttention(long userNo, boolean focus);

    void showGiftSent(int num, long uid);

    void setAllMicSelected(boolean selected);

    void showGold(double goldNum);

    void showEmpty();

    void showLoading();

    void showToast(String msg);
}
