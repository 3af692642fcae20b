/*
 * Binds each red-packet withdrawal amount to a row, putting the yuan sign before the number. The
 * item's selection flag is copied onto the check image, the amount text and the money label.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.redpacket.bean.WithdrawRedListInfo;

/**
 * 提现选择金额适配器
 */
public class WithdrawRedListAdapter extends BaseQuickAdapter<WithdrawRedListInfo, BaseViewHolder> {

    public WithdrawRedListAdapter() {
        super(R.layout.withdraw_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRedListInfo item) {
        // A null item returns early, so the recycled row keeps its previous amount and selection.
        if (item == null) {
            return;
        }
        // Plain string concatenation with no number formatting, so a packet number of 10 shows as
        // ¥10, and any decimals appear as Java's string conversion renders them.
        helper.setText(R.id.list_name, "¥" + item.getPacketNum());
        ImageView selectImage = helper.itemView.findViewById(R.id.select_withdraw);
        selectImage.setSelected(item.isSelected);
        // list_name is fetched again only to set its selected state; the text set above stays
        // unchanged.
        TextView goldMoney = helper.getView(R.id.list_name);
        goldMoney.setSelected(item.isSelected);
        TextView tv_wd_money = helper.getView(R.id.tv_wd_money);
        tv_wd_money.setSelected(item.isSelected);
    }
}
