/*
 * Hosts one UserPageFragment for the user whose uid arrives in the intent extra "uid"; other
 * screens open it through start.
 */
package com.jaldavia.user.main;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.ui.baseview.BaseActivity;
import com.jaldavia.user.R;
import com.jaldavia.user.main.data.info.UserPageFragment;

public class UserInfoActivity extends BaseActivity {
    public static void start(Context context, long uid) {
        Intent intent = new Intent();
        // The key must match the one read in findView, and a missing extra reads back as 0.
        intent.putExtra("uid", uid);
        intent.setClass(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_info;
    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);

        long uid = getIntent().getLongExtra("uid", 0L);
        Fragment fragment = UserPageFragment.newInstance(uid, UserPageFragment.USER_INFO_SOURCE);
        // commitAllowingStateLoss lets the replace go through after state is saved, but the
        // transaction is lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void setView() {
    }

    @Override
    public void setListener() {

    }
}
