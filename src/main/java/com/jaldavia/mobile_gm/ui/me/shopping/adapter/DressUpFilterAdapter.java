/*
 * Shows each filter as a single TextView row with its name, storing its type as the view's tag;
 * the type -1 entry also gets an up-arrow drawable below the text.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.DressUpFilterBean;

public class DressUpFilterAdapter extends BaseQuickAdapter<DressUpFilterBean, DressUpFilterAdapter.DressUpFilterViewHolder> {

    @Override
    protected void convert(DressUpFilterViewHolder helper, DressUpFilterBean item) {
        // The row's root view must be a TextView or this cast throws.
        TextView textView = (TextView) helper.itemView;

        if(item.getType() == -1) {
            Drawable drawable = textView.getResources().getDrawable(R.drawable.icon_arrow_up);
            textView.setCompoundDrawables(null, null, null, drawable);
        } else {
            // Cleared explicitly so a recycled view that showed the -1 entry loses its arrow.
            textView.setCompoundDrawables(null, null, null, null);
        }

        textView.setText(item.getName());
        textView.setTag(item.getType());
    }

    protected DressUpFilterAdapter() {
        super(0);
    }

    static class DressUpFilterViewHolder extends BaseViewHolder {
        public DressUpFilterViewHolder(View view) {
            super(view);
        }
    }
}
