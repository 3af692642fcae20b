/*
 * A string-typed adapter over the gift_shop_rv_adapter layout whose convert binds nothing, so each
 * row shows the layout exactly as inflated.
 */
package com.jaldavia.gift.shop.adapter;

import com.jaldavia.gift.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftShopRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GiftShopRvAdapter() {
        super(R.layout.gift_shop_rv_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}
