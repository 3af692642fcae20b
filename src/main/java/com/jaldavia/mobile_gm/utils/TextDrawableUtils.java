/*
 * Sets or removes a TextView's compound drawables, using each drawable's intrinsic size as its
 * bounds.
 */
package com.jaldavia.mobile_gm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Icon left of a TextView's text.
 */
public final class TextDrawableUtils {

    private TextDrawableUtils() {
    }

    /**
     * This replaces all four compound drawables at once: only the left one is given, so any top,
     * right or bottom icon set earlier is removed.
     */
    public static void setDrawable(Context context, TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void clearDrawables(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
}
