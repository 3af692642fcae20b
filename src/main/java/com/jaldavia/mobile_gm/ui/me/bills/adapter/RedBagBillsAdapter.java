/*
 * Shows red-bag records with two row kinds drawn from the entity's red-bag details: type 1 is
 * registered to a consume layout and type 2 to an exchange layout. bindDetail dispatches on the
 * item type to bindConsume, which writes text only, or to bindExchange, which also loads the item
 * picture.
 */
package com.jaldavia.mobile_gm.ui.me.bills.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.RedBagListInfo;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

public class RedBagBillsAdapter extends BillBaseAdapter {

    public RedBagBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(1, R.layout.common_item_task_consume);
        addItemType(2, R.layout.common_item_task_exchange);
    }


    /**
     * Writes the item name, a "- " separator and the cost into one view, so name "Hat" with cost
     * 20 gives "Hat- 20"; the consume name and time of day fill the other two views.
     */
    private void bindConsume(BaseViewHolder helper, RedBagListInfo.CommonDetailsBean item) {
        TextView tvTaskNick = helper.getView(R.id.common_tv_task_nick);
        TextView tvTaskContent = helper.getView(R.id.common_tv_task_content);
        TextView tvTaskTime = helper.getView(R.id.common_tv_task_time);
        tvTaskNick.setText(item.getItemName() + "- " + item.getCost());
        tvTaskContent.setText(item.getConsumeName());
        tvTaskTime.setText(TimeUtils.formatTime(item.getTime(), "HH:mm:ss"));
    }

    private void bindExchange(BaseViewHolder helper, RedBagListInfo.CommonDetailsBean item) {
        ImageView ivIcon = helper.getView(R.id.common_iv_task_gift);
        TextView tvNickExchange = helper.getView(R.id.common_tv_task_gift_nick);
        TextView tvNick = helper.getView(R.id.common_iv_task_exchange_nick);
        TextView tvGoldType = helper.getView(R.id.common_iv_task_gift_gold);
        TextView tvTimeExchange = helper.getView(R.id.common_iv_task_exchange_time);

        ImageLoadUtils.loadImage(ivIcon.getContext(), item.getItemPic(), ivIcon);
        tvNickExchange.setText(item.getItemName());
        tvNick.setText(item.getConsumeName());


        // The cost and the dorayaki string are joined inside the parentheses before the minus is
        // prefixed, so cost 20 gives "-20" followed by that string.
        tvGoldType.setText("-" + (item.getCost() + mContext.getString(R.string.dorayaki)));
        tvTimeExchange.setText(TimeUtils.formatTime(item.getTime(), "HH:mm:ss"));
    }

    @Override
    public void bindDetail(BaseViewHolder helper, BillItemEntity item) {
        RedBagListInfo.CommonDetailsBean commonDetailsBean = item.mRedBagInfo;
        // The type is logged before the null check, so rows without details are still traced.
        L.debug(TAG, "convertNormal type: %d", item.getItemType());
        if (commonDetailsBean == null) return;
        switch (item.getItemType()) {
            //消费
            case 1: {
                bindConsume(helper, commonDetailsBean);

                break;
            }
            //兑换
            case 2:
                bindExchange(helper, commonDetailsBean);
                break;
            default:
                break;
        }
    }
}
