/*
 * Shows one row per GiftKnspackAttiredAllRvBean with its name and picture, and registers
 * tv_car_price taps for the adapter's child-click listener.
 */
package com.jaldavia.gift.shop.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftExpirePageAdapter extends BaseQuickAdapter<GiftKnspackAttiredAllRvBean,BaseViewHolder> {

    public GiftExpirePageAdapter() {
        super(R.layout.gift_expire_page_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftKnspackAttiredAllRvBean item) {
        // The checks run in a fixed order, so the last non-empty name wins; a bean with both a car
        // and a bubble name shows the bubble name. If every name is empty, the text keeps whatever
        // a recycled row left there.
        if (!TextUtils.isEmpty(item.getHeadwearName())){
            helper.setText(R.id.tv_car_name,item.getHeadwearName());
        }
        if (!TextUtils.isEmpty(item.getCarName())){
            helper.setText(R.id.tv_car_name,item.getCarName());
        }
        if (!TextUtils.isEmpty(item.getBubbleName())){
            helper.setText(R.id.tv_car_name,item.getBubbleName());
        }
        if (!TextUtils.isEmpty(item.getTaillightName())){
            helper.setText(R.id.tv_car_name,item.getTaillightName());
        }
        // Made visible on every bind because float-screen rows hide it and their views can be
        // reused for other items.
        helper.setVisible(R.id.tv_car_price,true);
        if (!TextUtils.isEmpty(item.getFloatScreenName())){
            helper.setText(R.id.tv_car_name,item.getFloatScreenName());
            helper.setVisible(R.id.tv_car_price,false);
        }
        ImageLoadUtils.loadImage(mContext,item.getPicUrl(),(ImageView) helper.getView(R.id.iv_car_style));
        helper.addOnClickListener(R.id.tv_car_price);
    }
}
