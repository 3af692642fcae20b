/*
 * Binds the dress-up items a user already owns. An item with a picture URL shows the loaded image
 * on one background, and an item without one shows a fallback icon on another background. Each
 * branch sets all three views, so a recycled holder never keeps the other branch's state.
 */
package com.jaldavia.gift.shop.adapter;

import android.widget.ImageView;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredHadRvBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftKnspackAttiredHadRvAdapter extends BaseQuickAdapter<GiftKnspackAttiredHadRvBean, BaseViewHolder> {

    public GiftKnspackAttiredHadRvAdapter() {
        super(R.layout.gift_knspack_attired_had_rv_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftKnspackAttiredHadRvBean item) {
        // Only null selects the fallback branch; an empty string still takes the image branch.
        if (item.getPicUrl() != null) {
            holder.setVisible(R.id.iv_head_img, true);
            ImageLoadUtils.loadImage(mContext, item.getPicUrl(), (ImageView) holder.getView(R.id.iv_head_img));
            holder.setBackgroundRes(R.id.rl_back, R.drawable.shape_had_attired_bg);
            holder.setVisible(R.id.gift_icon_knspack_attired_back, false);
        } else {
            holder.setBackgroundRes(R.id.rl_back, R.drawable.shape_gift_attired_bg);
            holder.setVisible(R.id.gift_icon_knspack_attired_back, true);
            holder.setVisible(R.id.iv_head_img, false);
        }
        holder.setText(R.id.tv_name, item.getName());
    }
}
