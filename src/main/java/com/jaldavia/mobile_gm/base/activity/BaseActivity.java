/*
 * Base class for the app's activities. It ties RxJava subscriptions, the MobclickAgent session,
 * Glide requests and CoreManager registration to the activity lifecycle. It also wraps runtime
 * permission requests through EasyPermissions and swaps status fragments (loading, no data,
 * network error, reload) into a view with id status_layout under one shared tag. Key presses, the
 * home button and activity results go to a visible BaseFragment first, and the activity handles
 * them only if the fragment declines.
 */
package com.jaldavia.mobile_gm.base.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.base.callback.IDataStatus;
import com.jaldavia.mobile_gm.base.fragment.BaseFragment;
import com.jaldavia.mobile_gm.base.view.TitleBar;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.reciever.ConnectiveChangedReceiver;
import com.jaldavia.mobile_gm.ui.common.fragment.AbsStatusFragment;
import com.jaldavia.mobile_gm.ui.common.fragment.LoadingFragment;
import com.jaldavia.mobile_gm.ui.common.fragment.NetworkErrorFragment;
import com.jaldavia.mobile_gm.ui.common.fragment.NoDataFragment;
import com.jaldavia.mobile_gm.ui.common.fragment.ReloadFragment;
import com.jaldavia.mobile_gm.ui.common.permission.EasyPermissions;
import com.jaldavia.mobile_gm.ui.common.permission.PermissionActivity;
import com.jaldavia.mobile_gm.ui.common.widget.StatusLayout;
import com.jaldavia.mobile_gm.ui.widget.DefaultToolBar;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.ui.BaseToolBar;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.common.activity.UI;
import com.pelridor.erban.libcommon.listener.IDisposableAddListener;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.glide.GlideApp;
import com.pelridor.xchat_framework.util.SingleClickUtils;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.ImeUtil;
import com.pelridor.xchat_framework.util.util.NetworkUtils;
import com.pelridor.xchat_framework.util.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Subclasses customise behaviour by overriding hooks such as needSteepStateBar, setBgColor,
 * onReloadDate and getLoadMoreListener. The status methods do nothing unless the layout contains a
 * status_layout or loading_more view.
 */
public abstract class BaseActivity extends UI implements IDataStatus, ConnectiveChangedReceiver.ConnectiveChangedListener,
        EasyPermissions.PermissionCallbacks, View.OnClickListener, IDisposableAddListener {

    /**
     * Request code that checkPermission hands to EasyPermissions; the outcome returns through
     * onRequestPermissionsResult and then the PermissionCallbacks methods below.
     */
    protected static final int RC_PERM = 123;
    protected TitleBar mTitleBar;
    /**
     * Built from the runtime class, so log lines name the concrete subclass rather than
     * BaseActivity.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Every status fragment is committed with this one tag, so each replace drops the previous
     * status view and hideStatus can find whichever one is current.
     */
    private static final String STATUS_TAG = "STATUS_TAG";

    /**
     * Exists only between onCreate and onDestroy; it is created in the first and disposed and
     * nulled in the second.
     */
    protected CompositeDisposable mCompositeDisposable;
    private DialogManager mDialogManager;
    // Default ToolBar
    protected DefaultToolBar mToolBar;


    /**
     * Holds the listener from the latest checkPermission call; each call overwrites it, so only
     * the most recent caller hears of a later grant.
     */
    private PermissionActivity.CheckPermListener mListener;


    /**
     * Outside the onCreate–onDestroy window the field is null, so the disposable is ignored and
     * this activity will not dispose it.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable != null && disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Binds the toolbar's back button to back(View), so tapping it finishes the activity unless a
     * subclass overrides back(View).
     */
    protected void back(BaseToolBar baseToolBar) {
        baseToolBar.setOnBackBtnListener(this::back);
    }

    protected void back(View view) {
        finish();
    }

    @Override
    public void change2NoConnection() {
        isTopActive();
    }

    protected boolean checkActivityValid() {
        return UIUtils.isActivityAlive(this);
    }

    /**
     * If every permission is already held, the listener fires at once. Otherwise a request is made
     * with the retId string as rationale, and the grant arrives later through
     * onPermissionsAllGranted.
     */
    public void checkPermission(PermissionActivity.CheckPermListener listener, int retId, String... permissions) {
        mListener = listener;
        boolean tLevel = EasyPermissions.hasPermissions(this, permissions);
        if (tLevel) {
            if (mListener != null)
                mListener.onGranted();
        } else {
            EasyPermissions.requestPermissions(this, getString(retId), RC_PERM, permissions);
        }
    }

    @Override
    public void connectiveMobileData() {
        isTopActive();
    }

    @Override
    public void connectiveWifi() {
        isTopActive();
    }

    /**
     * Created lazily on first use and then reused; touching outside the dialog does not dismiss
     * it.
     */
    public DialogManager getDialogManager() {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(this);
            mDialogManager.setCanceledOnTouchOutside(false);
        }
        return mDialogManager;
    }

    public View.OnClickListener getLoadListener() {
        // Each status fragment's reload button calls onReloadDate, which subclasses override to
        // refetch their data.
        return view -> onReloadDate();
    }

    public View.OnClickListener getLoadMoreListener() {
        return null;
    }

    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }

    /**
     * Returns the first fragment in FragmentManager order that is currently visible, or null.
     * Activity results, key presses and the home button are routed through this lookup.
     */
    public Fragment getTopFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Null entries in the fragment list are skipped rather than dereferenced.
                boolean isVisible = fragment != null && fragment.isVisible();
                if (isVisible) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public void hideIME() {
        View view = getCurrentFocus();
        if (view != null) {
            hideIME(view);
        }
    }

    public void hideStatus() {
        Fragment statusFragment = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
        if (statusFragment != null) {
            // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, at
            // the cost that the removal may not survive a state restore.
            getSupportFragmentManager().beginTransaction().remove(statusFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Runs from setContentView, so any layout with a title_bar gets the primary colours. It is
     * made immersive only on KitKat and later, and only when needSteepStateBar is true.
     */
    public void initTitleBar() {
        mTitleBar = findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (needSteepStateBar()) {
                    mTitleBar.setImmersive(true);
                }
            }
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.primary));
            mTitleBar.setTitleColor(getResources().getColor(R.color.text_primary));
        }
    }


    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    protected boolean isSingleClick(View v) {
        return SingleClickUtils.isFastDoubleClick(v);
    }

    /**
     * True only when this activity is topmost and no fragment is added. For example, a topmost
     * activity with one added fragment returns false, and one with an empty fragment list returns
     * true.
     */
    public boolean isTopActive() {
        if (isTopActivity()) {
            List<Fragment> listFragments = getSupportFragmentManager().getFragments();
            if (listFragments != null && listFragments.size() != 0) {
                int length = listFragments.size();
                for (int i = 0; i < length; i++) {
                    if (listFragments.get(i) != null) {
                        boolean isAdd = listFragments.get(i).isAdded();
                        // One added fragment is enough to make the result false; null list slots
                        // are ignored.
                        if (isAdd) return false;
                    }
                }
                return true;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }

    public boolean isTopActivity() {
        return UIUtils.isActivityTopmost(this);
    }

    @Override
    public void mobileDataChange2Wifi() {

    }

    @Override
    public void wifiChange2MobileData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The visible BaseFragment receives the result before the activity's own handling in
        // super.
        Fragment topFragment = getTopFragment();
        if (topFragment != null && topFragment instanceof BaseFragment) {
            topFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        hideIME();
        // An exception thrown while the framework handles back is logged under TAG instead of
        // propagating.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            L.errorException(TAG, e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied right after super.onCreate, before a subclass's onCreate body
        // inflates layouts or reads strings.
        LanuageContextUtils.applyLanguage(this);
        mCompositeDisposable = new CompositeDisposable();
        // Despite the name, setBgColor returns a resource id for the window background. The
        // default of 0 fails this check and keeps the theme background.
        if (setBgColor() > 0) {
            getWindow().setBackgroundDrawableResource(setBgColor());
        }
        if (needSteepStateBar()) {
            setStatusBar();
        }
        // Paired with CoreManager.unregister in onDestroy.
        CoreManager.register(this);
    }


    @Override
    protected void onDestroy() {
        // Disposes every subscription added through addDisposable. Nulling the field makes later
        // addDisposable calls no-ops.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        super.onDestroy();
        CoreManager.unregister(this);
        // The activity is reported to BaseApp only when BasicConfig is in test mode.
        if (BasicConfig.INSTANCE.isTestMode()) {
            BaseApp.getInstance().onActivityDestroyed(this);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment topFragment = getTopFragment();
        // The fragment gets the first chance at the key; returning true from it consumes the event
        // before the activity's default handling.
        if (topFragment != null && topFragment instanceof BaseFragment) {
            BaseFragment topFragmentBase = (BaseFragment) topFragment;
            boolean handlerEvent = topFragmentBase.onKeyDown(keyCode, event);
            if (handlerEvent) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onLeftClickListener() {
        finish();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // For action-bar menus whose class is named MenuBuilder, reflection calls its non-public
        // setOptionalIconsVisible(true) so overflow items show their icons. Any failure is
        // swallowed and the menu opens without icons.
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home/up goes first to the visible BaseFragment. If the fragment does not handle it, it
        // is treated as a back press, and true is returned either way.
        if (id == android.R.id.home) {
            Fragment topFragment = getTopFragment();
            if (topFragment != null && topFragment instanceof BaseFragment) {
                BaseFragment topFragmentBase = (BaseFragment) topFragment;
                boolean handlerEvent = topFragmentBase.onOptionsItemSelected(item);
                if (handlerEvent) {
                    return true;
                }
            }
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics session and Glide image requests pause here and resume in onResume.
        MobclickAgent.onPause(this);
        GlideApp.with(this).pauseRequests();
    }

    @Override
    public void onPermissionsAllGranted() {
        if (mListener != null)
            mListener.onGranted();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // When a permission is refused, a dialog with the perm_tip text offers a path to the app's
        // settings screen.
        EasyPermissions.showAppSettingsDialog(this, getString(R.string.perm_tip), R.string.setting,
                R.string.cancel, null, list);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void onReloadDate() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        GlideApp.with(this).resumeRequests();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // initTitleBar runs after the layout is set because findViewById needs the inflated
        // content.
        initTitleBar();
    }

    /**
     * Hook with a default of true; it controls both setStatusBar in onCreate and the immersive
     * title bar.
     */
    protected boolean needSteepStateBar() {
        return true;
    }

    /**
     * Hook returning a background resource id; 0 means none.
     */
    protected int setBgColor() {
        return 0;
    }

    public void showLoading() {
        // Both paddings are 0 by default.
        showLoading(0, 0);
    }


    public void showNetworkErr() {
        // Does nothing once the activity is finishing or destroyed, as judged by
        // UIUtils.isActivityAlive.
        if (!checkActivityValid()) {
            return;
        }
        View view = findViewById(R.id.status_layout);
        // Status fragments need a status_layout container with a real id; without it the call is
        // only logged.
        if (view != null && view.getId() > 0) {
            AbsStatusFragment statusFragment = new NetworkErrorFragment();
            statusFragment.setReloadClickListener(getLoadListener());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(view.getId(), statusFragment, STATUS_TAG)
                    .commitAllowingStateLoss();
        } else {
            L.error(TAG, "devuser, had not set layout id ");
        }
    }

    public void showNoData() {
        showNoData(0, "");
    }

    public void showNoLogin() {

    }

    public void showPageError(int page) {
        if (!checkActivityValid()) {
            return;
        }
        // Page-level errors use the loading_more view. Its parent must be a StatusLayout, which
        // draws the error and uses getLoadMoreListener for retry.
        View inflateView = findViewById(R.id.loading_more);
        if (inflateView == null) {
            L.error(TAG, "devuser, showReload more is NULL");
            return;
        }
        @SuppressWarnings("ConstantConditions")
        StatusLayout statusLayout = ((StatusLayout) (inflateView.getParent()));
        statusLayout.showPageError(page, getLoadMoreListener());

    }

    public void showPageLoading() {
        if (!checkActivityValid()) {
            return;
        }
        // Same lookup as showPageError; the StatusLayout parent shows its page-loading state.
        View view = findViewById(R.id.loading_more);
        if (view == null) {
            L.error(TAG, "devuser, showReload more is NULL");
            return;
        }
        ((StatusLayout) (view.getParent())).showPageLoading();
    }

    public void showReload() {
        showReload(0, 0);
    }

    public void toast(int msgId) {
        // Passes a duration of 0 to BellToast.
        toast(msgId, 0);
    }

    public void toast(String msg) {
        toast(msg, 0);
    }

    /**
     * Unlike initTitleBar(), this turns immersion off, uses the back_font colour and adds a left
     * arrow that calls onLeftClickListener (finish by default). Because setContentView has already
     * run initTitleBar(), this call overrides those settings.
     */
    public void initTitleBar(String title) {
        mTitleBar = ((TitleBar) this.findViewById(R.id.title_bar));
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
            mTitleBar.setImmersive(false);//设置沉浸式效果
            mTitleBar.setTitleColor(getResources().getColor(R.color.back_font));
            mTitleBar.setLeftImageResource(R.drawable.arrow_left);
            mTitleBar.setLeftClickListener((View v) -> {
                onLeftClickListener();
            });
        }
    }

    public void hideIME(View v) {
        ImeUtil.hideIME(this, v);
    }

    public void showLoading(int paddingTop, int paddingBottom) {
        if (!checkActivityValid()) {
            return;
        }
        View view = findViewById(R.id.status_layout);
        if (view != null && view.getId() > 0) {
            // The paddings are passed to LoadingFragment. No reload listener is attached, unlike
            // the other status fragments.
            LoadingFragment statusFragment = LoadingFragment.newInstance(paddingTop, paddingBottom);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(view.getId(), statusFragment, STATUS_TAG)
                    .commitAllowingStateLoss();
        } else {
            L.error(TAG, "devuser, had not set layout id ");
        }
    }

    public void showLoading(View loadContainer) {
        showLoading(loadContainer, 0, 0);
    }

    public void showLoading(View loadContainer, int paddingTop, int paddingBottom) {

    }

    public void showNoData(int color, CharSequence content) {
        if (!checkActivityValid()) {
            return;
        }
        View view = findViewById(R.id.status_layout);
        if (view != null && view.getId() > 0) {
            // The colour and text go to NoDataFragment. Its reload click still reaches
            // onReloadDate through getLoadListener.
            AbsStatusFragment statusFragment = NoDataFragment.newInstance(color, content);
            statusFragment.setReloadClickListener(getLoadListener());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(view.getId(), statusFragment, STATUS_TAG)
                    .commitAllowingStateLoss();
        } else {
            L.error(TAG, "devuser, had not set layout id ");
        }
    }

    public void showNoData(CharSequence content) {
        showNoData(0, content);
    }

    public void showNoData(View loadContainer, int paddingTop,
                           CharSequence content) {

    }

    public void showPageError(View inflateView, int page) {

    }

    public void showReload(int paddingTop, int paddingBottom) {
        if (!checkActivityValid()) {
            return;
        }
        View view = findViewById(R.id.status_layout);
        if (view != null && view.getId() > 0) {
            // Paddings go to ReloadFragment, and its button calls onReloadDate via
            // getLoadListener.
            AbsStatusFragment statusFragment = ReloadFragment.newInstance(paddingTop, paddingBottom);
            statusFragment.setReloadClickListener(getLoadListener());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(view.getId(), statusFragment, STATUS_TAG)
                    .commitAllowingStateLoss();
        } else {
            L.error(TAG, "devuser, had not set layout id ");
        }
    }

    public void showReload(View loadContainer, int paddingTop,
                           int paddingBottom) {

    }

    public void toast(int msgId, int duration) {
        // Uses the application context from BasicConfig rather than this activity for the toast.
        BellToast.showResToast(BasicConfig.INSTANCE.getAppContext(), msgId, duration);
    }


    public void toast(String msg, int duration) {
        BellToast.showToast(BasicConfig.INSTANCE.getAppContext(), msg, duration);
    }

}
