/*
 * Hosts a FansListFragment for the user id passed in the "uid" extra, inside a FrameLayout built
 * in code.
 */
package com.jaldavia.mobile_gm.ui.message.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.message.fragment.FansListFragment;

/**
 * The fans of the user of the extra "uid".
 */
public class FansListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // Added only on first creation; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            // A missing extra gives uid 0, which is passed on unchanged.
            long uid = getIntent().getLongExtra("uid", 0L);
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), FansListFragment.newInstance(0, uid))
                    .commit();
        }
    }
}
