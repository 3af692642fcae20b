/*
 * Shows the network error layout and, when tap-to-reload is enabled, makes the whole root view
 * clickable. A tap first checks connectivity: with no network it shows the error toast, otherwise
 * it forwards the tap to the reload listener set on the base class. The "isClickReload" flag is
 * read from saved state first, then from arguments, defaulting to true, and is written back on
 * save so it survives recreation.
 */
package com.jaldavia.mobile_gm.ui.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavia.app.R;
import com.pelridor.xchat_framework.util.util.NetworkUtils;

public class NetworkErrorFragment extends AbsStatusFragment {

    /**
     * Default only; onCreateView always reassigns it.
     */
    private boolean clickReloadEnabled = true;
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                showNetworkErrorToast();
                return;
            }

            // With no listener set, a tap while online does nothing.
            if (reloadClickListener != null) {
                reloadClickListener.onClick(v);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_network_error, container, false);
        // Saved state wins over arguments, so after recreation the flag matches what
        // onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            clickReloadEnabled = savedInstanceState.getBoolean("isClickReload", true);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                clickReloadEnabled = args.getBoolean("isClickReload", true);
            } else {
                clickReloadEnabled = true;
            }
        }
        // When false no listener is attached, so taps on the root do nothing.
        if (clickReloadEnabled) {
            root.setOnClickListener(clickListener);
        }
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key and meaning as read in onCreateView.
        outState.putBoolean("isClickReload", clickReloadEnabled);
    }
}
