/*
 * Lists owned dress-up items in one shared layout, keyed by item types 1 to 5 so convert can
 * choose which name getter to show. Each row shows the selection frame, the picture, the remaining
 * days, and a price whose currency icon depends on the buy type. The equip icon and label depend
 * on the isPurse value. Taps on the equip and renew buttons are registered for the adapter's
 * child-click listener.
 */
package com.jaldavia.gift.shop.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_framework.util.TextViewDrawableUtils;

import java.util.List;

public class GiftKnspackAttiredAllMoreRvAdapter extends BaseMultiItemQuickAdapter<GiftKnspackAttiredAllRvBean, BaseViewHolder> {
    public GiftKnspackAttiredAllMoreRvAdapter(List<GiftKnspackAttiredAllRvBean> data) {
        super(data);
        // All five types share one layout. The type each bean reports only changes the name getter
        // and which buttons are shown in convert.
        addItemType(1, R.layout.gift_knspack_attired_all_rv_adapter);
        addItemType(2, R.layout.gift_knspack_attired_all_rv_adapter);
        addItemType(3, R.layout.gift_knspack_attired_all_rv_adapter);
        addItemType(4, R.layout.gift_knspack_attired_all_rv_adapter);
        addItemType(5, R.layout.gift_knspack_attired_all_rv_adapter);
    }


    @Override
    protected void convert(BaseViewHolder holder, GiftKnspackAttiredAllRvBean item) {
        holder.addOnClickListener(R.id.iv_gift_equip);
        holder.addOnClickListener(R.id.iv_renew);
        if (item.isSelect()) {
            holder.setVisible(R.id.gift_fl_sel_bg, true);
        } else {
            holder.setVisible(R.id.gift_fl_sel_bg, false);
        }
        ImageLoadUtils.loadImage(mContext, item.getPicUrl(), (ImageView) holder.getView(R.id.iv_car_style));
        // Concatenates R.string.surplus, the remaining days and R.string.days; 7 days gives the
        // surplus text, then "7", then the days text.
        holder.setText(R.id.tv_car_price, holder.getView(R.id.tv_car_price).getContext().getString(R.string.surplus) + item.getDaysRemaining() + holder.getView(R.id.tv_car_price).getContext().getString(R.string.days));
        holder.setText(R.id.tv_gold, item.getGoldPrice() + "");
        TextView tvGold = (TextView) holder.getView(R.id.tv_gold);
        // Buy types 1 and 3 use ic_shop_gold, and type 2 uses common_task_gold from
        // com.jaldavia.app.R. Any other value sets no icon, so the view keeps the drawable from
        // its last use.
        if (item.getBuyType() == 1 || item.getBuyType() == 3) {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), R.drawable.ic_shop_gold);
            tvGold.setCompoundDrawablesRelative(shopGold, null, null, null);
        } else if (item.getBuyType() == 2) {
            Drawable shopGold = TextViewDrawableUtils.getDrawable(holder.itemView.getContext(), com.jaldavia.app.R.drawable.common_task_gold);
            tvGold.setCompoundDrawablesRelative(shopGold, null, null, null);
        }
        // isPurse 1 hides the label and shows gift_icon_to_equip, and 2 shows the label with
        // gift_icon_equip_down. A value of 0 hides the label but leaves the equip icon as it was.
        if (item.getIsPurse() == 1) {
            holder.setVisible(R.id.iv_gift_label, false);
            ImageLoadUtils.loadImageRes(mContext,R.drawable.gift_icon_to_equip, (ImageView) holder.getView(R.id.iv_gift_equip));
        } else if (item.getIsPurse() == 2) {
            holder.setVisible(R.id.iv_gift_label, true);
            ImageLoadUtils.loadImageRes(mContext,R.drawable.gift_icon_equip_down, (ImageView) holder.getView(R.id.iv_gift_equip));
        } else if (item.getIsPurse() == 0) {
            holder.setVisible(R.id.iv_gift_label, false);
        }
        // Shown before the switch so that only type 5 hides the renew button.
        holder.setVisible(R.id.iv_renew, true);

        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_car_name, item.getHeadwearName());
                break;
            case 2:
                holder.setText(R.id.tv_car_name, item.getCarName());
                break;
            case 3:
                holder.setText(R.id.tv_car_name, item.getBubbleName());
                break;
            case 4:
                holder.setText(R.id.tv_car_name, item.getTaillightName());
                break;
            // Float-screen rows take their name from getFloatScreenName and hide both the renew
            // button and the price.
            case 5:
                holder.setText(R.id.tv_car_name, item.getFloatScreenName());
                holder.setVisible(R.id.iv_renew, false);
                holder.setVisible(R.id.tv_gold, false);
                break;
            default:
                break;
        }
    }


    public interface VggAction {

    }
}
