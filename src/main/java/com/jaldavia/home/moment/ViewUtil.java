/*
 * Builds a small broadcast icon whose background drawable is looked up by name at runtime and
 * sized 7dp by 10dp for a LinearLayout parent.
 */
package com.jaldavia.home.moment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvenix.core.util.DensityUtil;

public class ViewUtil {

    public static ImageView createBroadcastIcon(Context context, int id) {
        ImageView imageView = new ImageView(context);
        // For example, id 3 looks up home_broadcast_3; a missing name yields 0, and
        // setBackgroundResource(0) leaves the view without a background.
        int bId = context.getResources().getIdentifier("home_broadcast_" + id, "drawable", context.getPackageName());
        imageView.setBackgroundResource(bId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DensityUtil.dip2px(context, 7.0F);
        layoutParams.height = DensityUtil.dip2px(context, 10.0F);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}
