/*
 * Builds a centered text view in code from the color and message stored by newInstance, falling
 * back to a default message. Taps on the whole page are forwarded to the reload listener inherited
 * from AbsStatusFragment.
 */
package com.jaldavia.mobile_gm.ui.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavia.app.R;

/**
 * Status page shown when a page has nothing to show: a message on a background color; a tap loads again.
 */
public class NoDataFragment extends AbsStatusFragment {

    private static final String COLOR = "color";
    private static final String CONTENT = "content";

    public static NoDataFragment newInstance(int color, CharSequence content) {
        NoDataFragment fragment = new NoDataFragment();
        Bundle args = new Bundle();
        args.putInt(COLOR, color);
        args.putCharSequence(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView root = new TextView(inflater.getContext());
        root.setGravity(Gravity.CENTER);
        CharSequence content = null;
        Bundle args = getArguments();
        if (args != null) {
            // A color of 0 keeps the default background, so fully transparent black cannot be
            // chosen.
            if (args.getInt(COLOR) != 0) {
                root.setBackgroundColor(args.getInt(COLOR));
            }
            content = args.getCharSequence(CONTENT);
        }
        // A null or empty message, or missing arguments, shows the default no-data text.
        if (TextUtils.isEmpty(content)) {
            root.setText(R.string.bill_no_data_text);
        } else {
            root.setText(content);
        }
        root.setOnClickListener(v -> {
            // The listener is read at tap time, so a listener set after the view is created still
            // receives clicks.
            if (reloadClickListener != null) {
                reloadClickListener.onClick(v);
            }
        });
        return root;
    }
}
