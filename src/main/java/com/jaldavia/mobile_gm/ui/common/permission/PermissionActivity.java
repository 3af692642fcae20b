package com.jaldavia.mobile_gm.ui.common.permission;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that asks for runtime permissions; {@link CheckPermListener} is told once they are granted.
 */
public abstract class PermissionActivity extends AppCompatActivity {

    public interface CheckPermListener {
        void onGranted();
    }
}
