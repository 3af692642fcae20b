/*
 * Fills rows of the item_dress_up_deprecated layout with each dress-up's picture and name, mirrors
 * its selected flag on the whole row, and routes taps on the renew button to the adapter's
 * child-click listener.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.DressUpBean;

/**
 * <pre>
 *     desc   : 过期装扮列表显示
 * </pre>
 */
public class DressUpDeprecatedAdapter extends BaseQuickAdapter<DressUpBean, DressUpDeprecatedAdapter.DressUpDeprecatedViewHolder> {

    public DressUpDeprecatedAdapter() {
        super(R.layout.item_dress_up_deprecated);
    }

    @Override
    protected void convert(DressUpDeprecatedViewHolder holder, DressUpBean item) {
        ImageLoadUtils.loadImage(holder.itemView.getContext(), item.getDressUpUrl(), holder.ivDressUp);
        holder.tvDressUpName.setText(item.getDressUpName());
        // The row's selected state follows the item's flag on every bind, so a recycled row never
        // keeps another item's state.
        holder.itemView.setSelected(item.isSelected());
        // BaseQuickAdapter then reports renew taps through its OnItemChildClickListener with the
        // row position.
        holder.addOnClickListener(R.id.tv_renew);
    }

    static class DressUpDeprecatedViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_dress_up)
        ImageView ivDressUp;
        @BindView(R.id.tv_dress_up_name)
        TextView tvDressUpName;
        @BindView(R.id.tv_renew)
        TextView tvRenew;

        public DressUpDeprecatedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
