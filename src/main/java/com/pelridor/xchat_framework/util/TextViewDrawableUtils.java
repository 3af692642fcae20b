/*
 * Loads a drawable and sets its bounds to its minimum width and height, because
 * setCompoundDrawables draws with the bounds already set and empty bounds show nothing.
 */
package com.pelridor.xchat_framework.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class TextViewDrawableUtils {

    /**
     * 取得已设置好 bounds 的 drawable，可直接用于 TextView.setCompoundDrawables
     */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // ContextCompat.getDrawable can return null, and that null goes back to the caller
        // unchanged.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }
}
