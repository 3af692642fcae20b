/*
 * Binds each ChargeBean to a charge-list row: the product name, a price text formatted with one of
 * two string resources, and a selected state on the row background. Callers choose the price
 * format with setUseGoldPriceFormat.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.pay.bean.ChargeBean;

/**
 * <p> 充值项</p>
 */
public class ChargeItemAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {
    /**
     * When true, the price uses charge_number; when false, the default, it uses charge_number2.
     * Both receive item.getMoney() as their argument.
     */
    boolean useGoldPriceFormat = false;

    public ChargeItemAdapter() {
        super(R.layout.user_charge_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean item) {
        // A null item returns before any view is set, so a recycled row keeps the texts and
        // selection of whatever it showed before.
        if (item == null) {
            return;
        }
        TextView userTvChargeName = helper.getView(R.id.user_tv_charge_gold);
        TextView userTvGoldPrice = helper.getView(R.id.user_tv_gold_price);
        LinearLayout ll_charge_money = helper.getView(R.id.ll_charge_money_bg);
        userTvChargeName.setText(item.getProdName());
        if (useGoldPriceFormat) {
            userTvGoldPrice.setText(userTvGoldPrice.getContext()
                    .getString(R.string.charge_number, item.getMoney()));
        } else {
            userTvGoldPrice.setText(userTvGoldPrice.getContext()
                    .getString(R.string.charge_number2, item.getMoney()));
        }
        // Driven by the item's isSelected field, so selecting a new option requires updating the
        // flags and rebinding the rows.
        ll_charge_money.setSelected(item.isSelected);
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep their old format until
     * they are rebound.
     */
    public void setUseGoldPriceFormat(boolean useGoldPriceFormat) {
        this.useGoldPriceFormat = useGoldPriceFormat;
    }
}
