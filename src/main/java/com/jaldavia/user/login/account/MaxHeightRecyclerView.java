/*
 * RecyclerView whose height can be capped by the maxHeight layout attribute.
 */
package com.jaldavia.user.login.account;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.user.R;

/**
 * <p>可限制最大高度的 RecyclerView </p>
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);
    }

    private void readStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Without the attribute, the default 0 is kept. A value of 0, or a negative match_parent
        // or wrap_content value, disables the cap.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight,
                maxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = heightSpec;
        if (maxHeight > 0) {
            // The parent's height spec is replaced, not narrowed: with maxHeight 300px, the list
            // measures at most 300px even if the parent offered more.
            h = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, h);
    }
}
