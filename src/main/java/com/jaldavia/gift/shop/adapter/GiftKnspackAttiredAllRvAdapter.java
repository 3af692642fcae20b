package com.jaldavia.gift.shop.adapter;

import android.view.View;

import com.jaldavia.gift.R;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftKnspackAttiredAllRvAdapter extends BaseQuickAdapter<GiftKnspackAttiredAllRvBean, BaseViewHolder> {


    public GiftKnspackAttiredAllRvAdapter() {
        super(R.layout.gift_knspack_attired_all_rv_adapter);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GiftKnspackAttiredAllRvBean item) {
        holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getView(R.id.gift_fl_sel_bg).getVisibility() == View.VISIBLE) {
                    holder.setVisible(R.id.gift_fl_sel_bg, false);
                } else {
                    holder.setVisible(R.id.gift_fl_sel_bg, true);
                }
            }
        });
    }
}
