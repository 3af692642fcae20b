/*
 * Builds its view in code: a frame holding a centered progress bar, with top and bottom padding
 * read from the arguments that newInstance stores, so the wheel centers within the padded area.
 */
package com.jaldavia.mobile_gm.ui.common.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Status page shown while a page loads: a progress wheel in the middle.
 */
public class LoadingFragment extends AbsStatusFragment {

    private static final String PADDING_TOP = "paddingTop";
    private static final String PADDING_BOTTOM = "paddingBottom";

    public static LoadingFragment newInstance(int paddingTop, int paddingBottom) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle args = new Bundle();
        args.putInt(PADDING_TOP, paddingTop);
        args.putInt(PADDING_BOTTOM, paddingBottom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        Bundle args = getArguments();
        // When the fragment is created without newInstance, the arguments are null and the frame
        // gets no padding.
        if (args != null) {
            root.setPadding(0, args.getInt(PADDING_TOP), 0, args.getInt(PADDING_BOTTOM));
        }
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        // Centered inside the padding, e.g. top 100 and bottom 0 moves the wheel 50 px below the
        // frame's middle.
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
