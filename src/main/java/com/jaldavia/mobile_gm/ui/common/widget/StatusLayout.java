/*
 * Switches a page footer between the loading child with id loading_more, which is looked up on
 * each call, and an error line that is created on first use. showPageError hides the loader and
 * shows the error line, tagged with the failing page number and carrying the caller's click
 * listener. showPageLoading reverses that. A missing loading child is skipped, and before the
 * first error there is no error line to hide.
 */
package com.jaldavia.mobile_gm.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaldavia.app.R;

/**
 * Holds the "load more" footer of a page (child {@code R.id.loading_more}) and shows either the loading
 * footer or an error line that loads the page again when tapped.
 */
public class StatusLayout extends FrameLayout {

    private TextView errorView;

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showPageLoading() {
        View loadingMore = findViewById(R.id.loading_more);
        if (loadingMore != null) {
            loadingMore.setVisibility(VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public void showPageError(final int page, final View.OnClickListener listener) {
        View loadingMore = findViewById(R.id.loading_more);
        if (loadingMore != null) {
            loadingMore.setVisibility(GONE);
        }
        // Created once and kept, so repeated errors reuse the same line.
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setGravity(Gravity.CENTER);
            errorView.setText(R.string.data_error_try_again);
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        errorView.setTag(page);
        errorView.setVisibility(VISIBLE);
        errorView.setOnClickListener(listener);
    }
}
