/*
 * Row of a multi-type bills list. The item type fixed at construction selects the layout, and the
 * public fields hold either a time heading or one kind of record.
 */
package com.pelridor.xchat_core.bills.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 账单列表的一项：标题（时间）或某类明细
 */
public class BillItemEntity implements MultiItemEntity {

    /**
     * Final, so a row cannot change its layout type after it is created.
     */
    private final int mItemType;
    public String time;
    public ExpendInfo mChargeExpendInfo;
    public ExpendInfo mGiftExpendInfo;
    public IncomeInfo mGiftInComeInfo;
    public IncomeInfo mChatInComeInfo;
    public IncomeInfo mWithdrawInfo;
    public RedBagListInfo.CommonDetailsBean mRedBagInfo;

    public BillItemEntity(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
