/*
 * Lists withdrawals: type 2 rows show a full date-time stamp, the diamonds withdrawn placed
 * between the withdraw label and gift_income_gold, and the money credited, all from the entity's
 * withdraw info.
 */
package com.jaldavia.mobile_gm.ui.me.bills.adapter;

import com.jaldavia.app.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.IncomeInfo;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

public class WithdrawBillsAdapter extends BillBaseAdapter {
    public WithdrawBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(2, R.layout.list_withdraw_bills_item);
    }

    @Override
    public void bindDetail(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo expendInfo = item.mWithdrawInfo;
        if (expendInfo == null) {
            return;
        }
        helper.setText(R.id.tv_date, TimeUtils.formatTime(expendInfo.getRecordTime(), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_diamondNum, mContext.getString(R.string.withdraw)+expendInfo.getDiamondNum()
                + mContext.getString(R.string.gift_income_gold))
                .setText(R.id.tv_money,"+" + String.format(mContext.getString(R.string.charge_number), expendInfo.getMoney()));
    }
}
