package com.jaldavia.mobile_gm.ui.me.wallet.shouchong;

import com.jaldavia.service.api.user.charge.ChargeListItem;

import java.util.List;

/**
 * 首充视图接口
 */
public interface IShouChongView {
    /** 展示充值列表 */
    void showChargeList(List<ChargeListItem> chargeList);
    /** 奖励已领取 */
    void onGiftReceived();
}
