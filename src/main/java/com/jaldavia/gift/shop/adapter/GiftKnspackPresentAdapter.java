/*
 * Binds knapsack gifts as cards that show the gold price, the name with the owned count, and the
 * gift image. The price icon depends on the gift type, and the label view is hidden on every row.
 */
package com.jaldavia.gift.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.gift.GiftType;
import com.pelridor.xchat_core.user.bean.KnapsackInfo;
import com.pelridor.xchat_framework.util.TextViewDrawableUtils;

public class GiftKnspackPresentAdapter extends BaseQuickAdapter<KnapsackInfo, BaseViewHolder> {

    public GiftKnspackPresentAdapter() {
        super(R.layout.gift_knspack_present_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, KnapsackInfo item) {
        // Appending an empty string turns the numeric price into text, because an int passed to
        // setText would be read as a string resource id.
        holder.setText(R.id.tv_gold, item.getGoldPrice() + "");
        TextView tv_gold = holder.getView(R.id.tv_gold);
        // Blessing-dorayaki gifts use common_task_gold from the app module, and every other type
        // uses this module's ic_shop_gold.
        if (item.getGiftType() == GiftType.GIFT_TYPE_BLESSING_DORAYAKI) {
            tv_gold.setCompoundDrawablesRelative(TextViewDrawableUtils.getDrawable(holder.itemView.getContext(),
                    com.jaldavia.app.R.drawable.common_task_gold), null, null, null);
        } else {
            tv_gold.setCompoundDrawablesRelative(TextViewDrawableUtils.getDrawable(holder.itemView.getContext(),
                    R.drawable.ic_shop_gold), null, null, null);
        }

        holder.setVisible(R.id.iv_gift_label, false);
        // For example, a gift named Rose with a purse count of 3 shows as "Rose x3".
        holder.setText(R.id.tv_car_name, item.getGiftName() + " x" + item.getUserGiftPurseNum());
        ImageLoadUtils.loadImage(mContext, item.getGiftUrl(), (ImageView) holder.getView(R.id.iv_car_style));
    }
}
