/*
 * Binds moment pictures into a quick-adapter list. Each picture's URL loads into a rounded-corner
 * image whose height wraps its content, capped at twice the screen width. The protected
 * constructor passes 0 as the layout argument to the base adapter.
 */
package com.jaldavia.mobile_gm.ui.me.user.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.find.family.bean.MomentsPicsBean;

public class UserZoneIMGLatesOneAdapter extends BaseQuickAdapter<MomentsPicsBean, BaseViewHolder> {
    private Context context;

    protected UserZoneIMGLatesOneAdapter() {
        super(0);
    }


    @Override
    protected void convert(BaseViewHolder helper, MomentsPicsBean item) {
        ImageView thumbView = helper.getView(R.id.iv_zone_img);
        ViewGroup.LayoutParams layoutParams = thumbView.getLayoutParams();
        int screenWidth = thumbView.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = thumbView.getResources().getDisplayMetrics().heightPixels;
        // The height wraps the loaded image, while the width stays as the item layout set it.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        thumbView.setLayoutParams(layoutParams);
        // On a screen 1080 pixels wide, this caps the image at 2160 pixels tall.
        thumbView.setMaxHeight(screenWidth * 2);
        // density is truncated to an int before scaling
        int px = (int) thumbView.getResources().getDisplayMetrics().density * 15;
        ImageLoadUtils.loadRoundCornerImage(thumbView.getContext(), item.getPic(), thumbView, px);
        // Logs each bound picture URL with TAG prepended.
        L.errorMessage(TAG + item.getPic());
    }
}
