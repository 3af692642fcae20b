/*
 * Lists the user's dress-up items, each row showing a picture and a type name. The base adapter
 * inflates item_my_equipment_dress_up for each row. Rows use MyEquipmentDressUpViewHolder, whose
 * constructor binds its view fields with Butter Knife. convert then fills those fields for each
 * item.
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
import com.pelridor.xchat_core.user.bean.MyEquipmentDressUpBean;
import com.pelridor.xchat_framework.util.util.StringUtils;

public class MyEquipmentDressUpAdapter extends BaseQuickAdapter<MyEquipmentDressUpBean, MyEquipmentDressUpAdapter.MyEquipmentDressUpViewHolder> {

    public MyEquipmentDressUpAdapter() {
        super(R.layout.item_my_equipment_dress_up);
    }

    @Override
    protected void convert(MyEquipmentDressUpViewHolder helper, MyEquipmentDressUpBean item) {
        // An empty or missing URL falls back to the bundled default icon, so a recycled row never
        // keeps the previous item's picture.
        if (StringUtils.isNotEmpty(item.getDressUpUrl())) {
            ImageLoadUtils.loadImage(helper.itemView.getContext(), item.getDressUpUrl(), helper.ivDressUp);
        } else {
            helper.ivDressUp.setImageResource(R.drawable.icon_my_equipment_dress_up_default);
        }
        helper.tvDressUpTypeName.setText(item.getDressUpTypeName());
    }

    /**
     * Its fields are package-visible rather than private so the generated binding class can assign
     * them.
     */
    static class MyEquipmentDressUpViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_dress_up)
        ImageView ivDressUp;
        @BindView(R.id.tv_dress_up_type_name)
        TextView tvDressUpTypeName;

        public MyEquipmentDressUpViewHolder(View itemView) {
            super(itemView);
            // Fills ivDressUp and tvDressUpTypeName through the generated binding; convert reads
            // both fields, so they must be set here.
            ButterKnife.bind(this, itemView);
        }
    }
}
