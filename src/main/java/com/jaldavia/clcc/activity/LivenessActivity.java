/*
 * Hosts CameraOverlapFragment in a container built in code, handing it the launching Intent's
 * extras as its arguments; closeActivity lets callers finish the screen.
 */
package com.jaldavia.clcc.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavia.clcc.R;
import com.jaldavia.clcc.frameLayout.CameraOverlapFragment;

/**
 * 活体检测页：承载相机检测 CameraOverlapFragment，检测参数从 Intent 传给它
 */
public class LivenessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            CameraOverlapFragment fragment = new CameraOverlapFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    public void closeActivity() {
        finish();
    }
}
