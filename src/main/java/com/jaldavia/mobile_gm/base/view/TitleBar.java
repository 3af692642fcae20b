/*
 * Builds a title bar in code: a left ImageView pinned to the left edge and a TextView centred in
 * the whole bar, each as tall as the bar. Setters forward to those two views, and setImmersive
 * sets the top padding to the status bar height or back to zero.
 */
package com.jaldavia.mobile_gm.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Simple title bar: a left image button and a centered title; in immersive mode it leaves room for
 * the status bar.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView leftImage;
    private final TextView titleView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels for the current density, for example 36px at density 3.0; it
        // pads the left image on all sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        leftImage = new ImageView(context);
        leftImage.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftImage, leftParams);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // Sized in sp, so it scales with the user's font size setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred in the whole bar, not in the space beside the image, so the centre stays put
        // whatever the image width; a long title can overlap the image.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
    }

    public void setImmersive(boolean immersive) {
        int top = 0;
        if (immersive) {
            // The platform's status_bar_height dimen is looked up by name; if none is found resId
            // is 0 and top stays 0.
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        }
        // Only the top padding changes; setImmersive(false) sets it to 0 even if the layout gave a
        // top padding.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }
}
