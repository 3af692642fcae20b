/*
 * Draws a centred horizontal row of equal dots, one per page, with one dot highlighted.
 * setPageCount rebuilds the row and highlights the first dot, and setSelectedPage then moves the
 * highlight. setSelectedPage must not be called before setPageCount, because the dot list is
 * created there.
 */
package com.jaldavia.gift.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jaldavia.app.R;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    private Context context = null;
    /**
     * Starts as 6 dp and is replaced by the pixel value in init, so after construction it holds
     * pixels; the same holds for dotMargin.
     */
    private int dotSize = 6;
    private int dotMargin = 4;
    private List<View> indicators = null;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        dotSize = DensityUtil.dpToPx(context, dotSize);
        dotMargin = DensityUtil.dpToPx(context, dotMargin);
    }

    public void setPageCount(int pageCount) {
        if (indicators == null) {
            indicators = new ArrayList<>();
        } else {
            indicators.clear();
            removeAllViews();
        }

        // One LayoutParams instance is shared by every dot, which works since all dots have the
        // same size and margins.
        LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
        layoutParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
        // A pageCount of zero or less adds no dots, and the size check below then leaves nothing
        // highlighted.
        for (int i = 0; i < pageCount; i++) {
            View indicator = new View(context);
            indicator.setBackgroundResource(R.drawable.shape_indicator_present_invisible);
            addView(indicator, layoutParams);
            indicators.add(indicator);
        }
        if (indicators.size() > 0) {
            indicators.get(0).setBackgroundResource(R.drawable.shape_indicator_present_visible);
        }
    }

    /**
     * A position outside 0 to count minus one, such as -1, leaves every dot in the inactive style.
     */
    public void setSelectedPage(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            if (i == position) {
                indicators.get(i).setBackgroundResource(
                        R.drawable.shape_indicator_present_visible);
            }
            else {
                indicators.get(i).setBackgroundResource(
                        R.drawable.shape_indicator_present_invisible);
            }
        }
    }
}
