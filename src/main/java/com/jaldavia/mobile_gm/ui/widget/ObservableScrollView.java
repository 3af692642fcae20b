package com.jaldavia.mobile_gm.ui.widget;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    public interface ScrollViewListener {

        void onScrollChanged2( NestedScrollView scrollView,
                               int x, int y, int oldx, int oldy);

    }

    private ScrollViewListener scrollListener;

    protected ObservableScrollView() {
        super(null);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

}
