/*
 * A RelativeLayout whose setViewLine shows or hides lineView and does nothing while that view is
 * null.
 */
package com.jaldavia.mobile_gm.ui.me.bills.view;

import android.view.View;
import android.widget.RelativeLayout;

public class BillItemView extends RelativeLayout {

    private View lineView;

    public void setViewLine(boolean gone) {
        if (lineView != null) {
            lineView.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    protected BillItemView() {
        super(null);
    }
}
