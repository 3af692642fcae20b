// Stand-in for LabelsView (not served): only the members this app calls (the view itself, from layouts).
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/** Labels wrapping onto new lines; the app only places it in layouts. */
public class LabelsView extends FlowLayout {

    /**
     * Unlike the real LabelsView, which extends ViewGroup, this stub extends FlowLayout.
     */
    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
