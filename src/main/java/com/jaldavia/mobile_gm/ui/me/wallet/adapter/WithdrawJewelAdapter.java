/*
 * Binds each withdrawal option to a row showing its cash amount through charge_number and the
 * diamonds it consumes through diamonds_consumed. The row's check image and background are marked
 * selected when the item is.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.withdraw.bean.WithdrwaListInfo;

/**
 * 提现选择钻石的数目.
 */
public class WithdrawJewelAdapter extends BaseQuickAdapter<WithdrwaListInfo, BaseViewHolder> {

    public WithdrawJewelAdapter() {
        super(R.layout.withdraw_item_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrwaListInfo item) {
        // A null item leaves the recycled row exactly as it was.
        if (item == null) {
            return;
        }
        helper.setText(R.id.list_name, String.format(mContext.getString(R.string.charge_number), item.cashNum));
        // diamondNum is narrowed with an int cast before formatting, so any fractional part would
        // be dropped, not rounded; 99.9 would show as 99.
        helper.setText(R.id.tv_diamond, String.format(mContext.getString(R.string.diamonds_consumed), (int) item.diamondNum));
        // Both views take the same isSelected flag, so the check mark and the background stay in
        // step.
        ImageView selectGoldImage = helper.itemView.findViewById(R.id.select_withdraw);
        selectGoldImage.setSelected(item.isSelected);
        TextView userTvChargeItemBg = helper.getView(R.id.user_tv_charge_item_bg);
        userTvChargeItemBg.setSelected(item.isSelected);
    }
}
