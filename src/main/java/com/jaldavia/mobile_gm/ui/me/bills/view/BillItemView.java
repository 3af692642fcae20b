/*
 * A relative-layout row whose divider line can be hidden or shown.
 */
package com.jaldavia.mobile_gm.ui.me.bills.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class BillItemView extends RelativeLayout {

    private View lineView;

    /**
     * True applies GONE, so the line also frees its layout space; a null lineView makes this a
     * no-op.
     */
    public void setViewLine(boolean gone) {
        if (lineView != null) {
            lineView.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    public BillItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
