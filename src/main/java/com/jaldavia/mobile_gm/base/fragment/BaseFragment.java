/*
 * Besides the setup order the class comment gives, the fragment registers with CoreManager for its
 * whole life, from onCreate to onDestroy. It passes non-null arguments to onInitArguments before
 * any view exists. It keeps one lazily built DialogManager, which is dismissed on destroy. Status
 * pages live as a single child fragment under a fixed tag, so showing one swaps out the previous
 * one, and hideStatus finds it by that tag.
 */
package com.jaldavia.mobile_gm.base.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.ui.common.fragment.AbsStatusFragment;
import com.jaldavia.mobile_gm.ui.common.fragment.LoadingFragment;
import com.jaldavia.mobile_gm.ui.common.fragment.NetworkErrorFragment;
import com.jaldavia.mobile_gm.ui.common.fragment.NoDataFragment;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;

/**
 * Base fragment of the app module: inflates {@link #getRootLayoutId()} into {@link #mView}, then calls
 * {@link #onFindViews()}, {@link #onSetListener()} and {@link #initiate()}; shows the status pages
 * (loading, no data, network error) in the view {@code R.id.status_layout} of its layout.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private static final String STATUS_TAG = "STATUS_TAG";

    protected View mView;

    private DialogManager mDialogManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreManager.register(this);
        Bundle arguments = getArguments();
        // Subclasses get onInitArguments only when arguments were set; for a fragment created
        // without them it is never called.
        if (arguments != null) {
            onInitArguments(arguments);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getRootLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has set mView, so the hooks can find views in it; this
        // order lets listeners attach to the found views before initiate starts work.
        onFindViews();
        onSetListener();
        initiate();
    }

    @Override
    public void onDestroy() {
        // Dismissed before unregistering, so a dialog shown by this fragment does not outlive it.
        if (mDialogManager != null) {
            mDialogManager.dismiss();
        }
        CoreManager.unregister(this);
        super.onDestroy();
    }

    protected abstract int getRootLayoutId();

    protected void onInitArguments(Bundle bundle) {
    }

    protected void onFindViews() {
    }

    protected void onSetListener() {
    }

    protected void initiate() {
    }

    public void onReloadData() {
    }

    @Override
    public void onClick(View view) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public DialogManager getDialogManager() {
        if (mDialogManager == null) {
            // Built once on first use from the host activity, then reused until onDestroy
            // dismisses it.
            mDialogManager = new DialogManager(getActivity());
            mDialogManager.setCanceledOnTouchOutside(false);
        }
        return mDialogManager;
    }

    /**
     * The parent only supplies the context; the returned full-size, centered text view is not
     * added to it.
     */
    public View getEmptyView(ViewGroup parent, String text) {
        TextView emptyView = new TextView(parent.getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(text);
        return emptyView;
    }

    public void toast(String msg) {
        BellToast.showToast(BasicConfig.INSTANCE.getAppContext(), msg, 0);
    }

    public void showLoading() {
        showStatus(LoadingFragment.newInstance(0, 0));
    }

    public void showNoData(CharSequence content) {
        showStatus(NoDataFragment.newInstance(0, content));
    }

    public void showNetworkErr() {
        showStatus(new NetworkErrorFragment());
    }

    public void hideStatus() {
        // Skipped when the fragment is not added, since the child fragment manager cannot be used
        // before attach.
        if (!isAdded()) {
            return;
        }
        Fragment statusFragment = getChildFragmentManager().findFragmentByTag(STATUS_TAG);
        if (statusFragment != null) {
            // commitAllowingStateLoss lets this run after the host has saved its state, where
            // commit would throw.
            getChildFragmentManager().beginTransaction().remove(statusFragment).commitAllowingStateLoss();
        }
    }

    private void showStatus(AbsStatusFragment statusFragment) {
        // Nothing is shown before the view exists, when the fragment is not added, or, below, when
        // the layout has no status_layout view.
        if (!isAdded() || mView == null) {
            return;
        }
        View view = mView.findViewById(R.id.status_layout);
        if (view == null) {
            return;
        }
        // A reload tap on any status page calls onReloadData, which subclasses override to fetch
        // their data again.
        statusFragment.setReloadClickListener(v -> onReloadData());
        getChildFragmentManager()
                .beginTransaction()
                .replace(view.getId(), statusFragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }
}
