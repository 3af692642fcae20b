/*
 * Hosts one AttentionFragment in a FrameLayout built in code.
 */
package com.jaldavia.mobile_gm.ui.message.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.message.fragment.AttentionFragment;

/**
 * The list of users the current user follows.
 */
public class AttentionListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager put the restored fragment back into this container
        // after recreation.
        container.setId(R.id.container);
        setContentView(container);
        // Only on first creation; after recreation the manager has already restored the fragment,
        // and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new AttentionFragment())
                    .commit();
        }
    }
}
