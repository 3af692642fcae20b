/*
 * Sets up an activity in a fixed order: optional light status bar, the content layout, then the
 * subclass's findView, setView and setListener hooks. It also wraps EasyPermissions so a caller
 * can run code once permissions are granted. checkPermission stores one callback and runs it at
 * once if the permissions are already held. Otherwise it requests them, and
 * onPermissionsAllGranted runs the callback later.
 */
package com.jaldavia.ui.baseview;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jaldavia.ui.permission.EasyPermissions;

import java.util.List;

/**
 * Base activity: sets the layout of {@link #getContentViewId()}, then calls
 * {@link #findView()}, {@link #setView()} and {@link #setListener()}.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code used for every request that checkPermission makes.
     */
    protected static final int RC_PERM = 123;

    protected final String TAG = getClass().getSimpleName();

    /**
     * Only the latest listener is kept, so a second checkPermission before the first result
     * arrives replaces it.
     */
    private CheckPermListener mListener;

    public interface CheckPermListener {
        void onGranted();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag exists from API 23 (M) on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && statusMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(getContentViewId());
        // Runs after setContentView so that findView can find the inflated views.
        initViews();
    }

    protected void initViews() {
        findView();
        setView();
        setListener();
    }

    /**
     * true: status bar with dark icons (for light screens).
     */
    protected boolean statusMode() {
        return true;
    }

    protected abstract int getContentViewId();

    protected abstract void findView();

    protected abstract void setView();

    protected abstract void setListener();

    public void checkPermission(CheckPermListener listener, int resString, String... mPerms) {
        mListener = listener;
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            if (mListener != null) {
                mListener.onGranted();
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(resString), RC_PERM, mPerms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to EasyPermissions, with this activity as the receiver of the
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsAllGranted() {
        // Null when no checkPermission call has set a listener.
        if (mListener != null) {
            mListener.onGranted();
        }
    }
}
