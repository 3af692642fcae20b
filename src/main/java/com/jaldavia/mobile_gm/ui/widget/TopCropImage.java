/*
 * Fills the view with the picture by scaling alone, with no translation, so any excess falls off
 * the right or bottom edge.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image scaled to fill the width and cut at the bottom (the top stays visible).
 */
public class TopCropImage extends AppCompatImageView {

    public TopCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The larger of the two ratios makes the image cover both sides: a 1080x600 view and a
            // 540x900 image give 2, so the image becomes 1080x1800 and its lower 1200 px are cut.
            float scale = Math.max((float) (r - l) / drawable.getIntrinsicWidth(),
                    (float) (b - t) / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
