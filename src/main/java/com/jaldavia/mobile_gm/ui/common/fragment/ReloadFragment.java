/*
 * Builds a centered retry message in code, padded top and bottom from the arguments of
 * newInstance. On a tap it checks the network before asking the inherited reload listener to load
 * again.
 */
package com.jaldavia.mobile_gm.ui.common.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.pelridor.xchat_framework.util.util.NetworkUtils;

/**
 * Status page shown when loading failed: a tap on it loads again.
 */
public class ReloadFragment extends AbsStatusFragment {

    private static final String PADDING_TOP = "paddingTop";
    private static final String PADDING_BOTTOM = "paddingBottom";

    public static ReloadFragment newInstance(int paddingTop, int paddingBottom) {
        ReloadFragment fragment = new ReloadFragment();
        Bundle args = new Bundle();
        args.putInt(PADDING_TOP, paddingTop);
        args.putInt(PADDING_BOTTOM, paddingBottom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView root = new TextView(inflater.getContext());
        root.setGravity(Gravity.CENTER);
        root.setText(R.string.data_error_try_again);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments no padding is set.
            root.setPadding(0, args.getInt(PADDING_TOP), 0, args.getInt(PADDING_BOTTOM));
        }
        root.setOnClickListener(v -> {
            // Offline taps only show the network error toast and never reach the listener, so a
            // reload is tried only when a network is available.
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                showNetworkErrorToast();
                return;
            }
            // The listener is read at tap time; with no listener set, a tap does nothing.
            if (reloadClickListener != null) {
                reloadClickListener.onClick(v);
            }
        });
        return root;
    }
}
