/*
 * Binds bill rows for multi-type list adapters: type 1 rows are date headers bound here from the
 * entity's time string, and every other type goes to the subclass's bindDetail. Subclass
 * constructors register their detail layouts after this one registers the header layout.
 */
package com.jaldavia.mobile_gm.ui.me.bills.adapter;

import com.jaldavia.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

public abstract class BillBaseAdapter extends BaseMultiItemQuickAdapter<BillItemEntity, BaseViewHolder> {
    public BillBaseAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(1, R.layout.list_income_gift_title);

    }

    @Override
    protected void convert(BaseViewHolder helper, BillItemEntity item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                // item.time must parse as a long; Long.parseLong throws NumberFormatException on
                // null or non-numeric text.
                helper.setText(R.id.tv_date, TimeUtils.formatTime(Long.parseLong(item.time), "yyyy-MM-dd"));
                break;
            default:
                bindDetail(helper, item);
                break;
        }
    }

    public abstract void bindDetail(BaseViewHolder helper, BillItemEntity item);
}
