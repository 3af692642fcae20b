/*
 * Binds a grid of GiftKnspackAttiredAllRvBean items and lets the user toggle any number of them as
 * selected, with gift_fl_sel_bg shown on selected cells. Selection lives only in the adapter's
 * identity set, and convert reads that set on every bind, so a recycled holder shows the right
 * state for its new item.
 */
package com.jaldavia.gift.shop.adapter;

import android.view.View;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.jaldavia.gift.R;
import com.jaldavia.service.api.gift.bean.GiftKnspackAttiredAllRvBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftKnspackAttiredAllRvAdapter extends BaseQuickAdapter<GiftKnspackAttiredAllRvBean, BaseViewHolder> {

    /**
     * Membership uses object identity, not equals: a bean counts as selected only if that same
     * instance was tapped, so replacing the list with fresh instances shows nothing as selected.
     */
    private final Set<GiftKnspackAttiredAllRvBean> selectedItems =
            Collections.newSetFromMap(new IdentityHashMap<GiftKnspackAttiredAllRvBean, Boolean>());


    public GiftKnspackAttiredAllRvAdapter() {
        super(R.layout.gift_knspack_attired_all_rv_adapter);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GiftKnspackAttiredAllRvBean item) {
        holder.setVisible(R.id.gift_fl_sel_bg, selectedItems.contains(item));
        holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item);
                    holder.setVisible(R.id.gift_fl_sel_bg, false);
                } else {
                    selectedItems.add(item);
                    holder.setVisible(R.id.gift_fl_sel_bg, true);
                }
            }
        });
    }
}
