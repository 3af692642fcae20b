/*
 * Binds each DressUpBean car entry into a gift-wall list row. The row shows the car name as text
 * and loads the item's picture URL into the row's image view.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.DressUpBean;

public class ZoneCarAdapter extends BaseQuickAdapter<DressUpBean, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, DressUpBean item) {
        helper.setText(R.id.gift_name, String.valueOf(item.getCarName()));
        ImageView imageView = helper.getView(R.id.gift_img);
        // The image is loaded with the context of the row's own view, so no stored context is
        // needed for binding.
        ImageLoadUtils.loadImage(helper.itemView.getContext(), item.getPicUrl(), imageView);
    }

    /**
     * Protected, so only this package or subclasses can create the adapter; the super call fixes
     * the row layout for every item.
     */
    protected ZoneCarAdapter() {
        super(R.layout.list_item_gift_wall_info);
    }
}
