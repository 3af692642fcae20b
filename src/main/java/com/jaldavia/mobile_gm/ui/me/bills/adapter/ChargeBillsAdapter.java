/*
 * Displays recharge records: type 2 detail rows use the charge layout and show the channel, the
 * gold credited and the time of day, all read from the entity's charge info.
 */
package com.jaldavia.mobile_gm.ui.me.bills.adapter;

import com.jaldavia.app.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.ExpendInfo;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

public class ChargeBillsAdapter extends BillBaseAdapter {
    public ChargeBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(2, R.layout.list_charge_bills_item);
    }

    @Override
    public void bindDetail(BaseViewHolder helper, BillItemEntity item) {
        ExpendInfo expendInfo = item.mChargeExpendInfo;
        if (expendInfo == null) {
            return;
        }
        // The gold text is a plus sign, the number and a suffix string, so 100 gold gives "+100"
        // followed by gift_expend_gold.
        helper.setText(R.id.tv_money, "" + expendInfo.getChannel())
                .setText(R.id.tv_gold, "+" +
                        expendInfo.getGoldNum() + mContext.getString(R.string.gift_expend_gold))
                .setText(R.id.tv_charge_time, TimeUtils.formatTime(expendInfo.getRecordTime(), "HH:mm:ss"));
    }
}
