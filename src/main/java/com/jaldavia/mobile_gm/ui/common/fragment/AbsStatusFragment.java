/*
 * Base fragment for status screens: shows a short network-error toast and stores a reload click
 * listener for subclasses such as NetworkErrorFragment to call.
 */
package com.jaldavia.mobile_gm.ui.common.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jaldavia.app.R;
import com.pelridor.xchat_framework.util.config.BasicConfig;

public abstract class AbsStatusFragment extends Fragment implements IStatusFragment {

    /**
     * Null until setReloadClickListener is called; subclasses must check for null before use.
     */
    protected View.OnClickListener reloadClickListener;


    public void showNetworkErrorToast() {
        // Uses the app context from BasicConfig, not the fragment's activity.
        Toast.makeText(BasicConfig.INSTANCE.getAppContext(), R.string.str_network_not_capable, Toast.LENGTH_SHORT).show();
    }


    public void setReloadClickListener(View.OnClickListener clickListener) {
        reloadClickListener = clickListener;
    }
}
