/*
 * Radio button whose compound drawables come from its own XML attributes and all get one fixed
 * rectangle instead of their intrinsic size. The three-argument constructor reads the offset, the
 * size and up to four drawables, then passes them through the overridden setter, which sets the
 * bounds and hands them to setCompoundDrawables.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.jaldavia.app.R;

@SuppressLint("AppCompatCustomView")
public class MyRadioButton extends RadioButton {
    /**
     * Top edge in pixels of every drawable's bounds, read once from the top_to_bottom attribute
     * with a default of 0.
     */
    private final int top_to_bottom;
    /**
     * Width of each drawable's bounds; it stays 0 when the drawableSize attribute is absent.
     */
    private int drawableSize ;

    public MyRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Ignores intrinsic sizes: each non-null drawable gets (0, top_to_bottom, drawableSize,
     * drawableSize / 2), so a size of 50 with offset 0 gives 50 by 25 pixels.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {

        if (left != null) {
            left.setBounds(0, top_to_bottom, drawableSize, drawableSize / 2);
        }
        if (right != null) {
            right.setBounds(0, top_to_bottom, drawableSize, drawableSize / 2);
        }
        if (top != null) {
            top.setBounds(0, top_to_bottom, drawableSize, drawableSize / 2);
        }
        if (bottom != null) {
            bottom.setBounds(0, top_to_bottom, drawableSize, drawableSize / 2);
        }

        setCompoundDrawables(left, top, right, bottom);
    }


    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        ta.getDimensionPixelSize(R.styleable.MyRadioButton_left_to_right, 0);
        top_to_bottom = ta.getDimensionPixelSize(R.styleable.MyRadioButton_top_to_bottom, 0);
        int count = ta.getIndexCount();
        Drawable  left = null, top = null, right = null, bottom = null;

        // Only attributes actually set in XML are visited, so unset drawables stay null and the
        // setter skips them.
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);

            if (attr == R.styleable.MyRadioButton_drawableSize) {
                drawableSize = ta.getDimensionPixelSize(R.styleable.MyRadioButton_drawableSize, 50);
            } else if (attr == R.styleable.MyRadioButton_drawableTop) {
                top = ta.getDrawable(attr);
            } else if (attr == R.styleable.MyRadioButton_drawableBottom) {
                bottom = ta.getDrawable(attr);
            } else if (attr == R.styleable.MyRadioButton_drawableRight) {
                right = ta.getDrawable(attr);
            } else if (attr == R.styleable.MyRadioButton_drawableLeft) {
                left = ta.getDrawable(attr);
            }
        }

        ta.recycle();
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

    }

}
