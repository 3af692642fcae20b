/*
 * Covers the task center in two ways. openFrom is a helper other tests call: it opens my page's
 * settings panel, taps the task item and builds TaskCenterActivity from the intent MainActivity
 * recorded. The test instead shows SettingFragment in a bare AppCompatActivity and checks that the
 * task item starts TaskCenterActivity. It waits for two daily missions, checks that the first
 * reads "Visit the task center" with status 2 at zero coins, and claims it to see the coins become
 * 10.
 */
package com.jaldavia.user.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavia.service.api.user.bean.TaskData;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.user.main.data.info.SettingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task center, opened from the settings panel's task item: its daily missions, and claiming a done one. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The task center as my page's settings panel opens it. */
    public static TaskCenterActivity openFrom(MainActivity main) {
        // main must show my page, since user_more is looked up on it. The returned activity is set
        // up, but its lists may still be loading, so callers wait on its views.
        AppRun.tap(main.findViewById(R.id.user_more));
        // Idling the main looper completes the panel's fragment transaction before
        // findFragmentByTag runs.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment panel = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getSimpleName());
        AppRun.tap(panel.getDialog().findViewById(R.id.ll_task));
        return Robolectric.buildActivity(TaskCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void claimingADoneDailyMissionAddsItsCoins() throws Exception {
        // The nanoTime suffix gives each run a new name, which lets the test expect the coin count
        // to start at "0".
        AppRun.login("tasker" + System.nanoTime());
        // A plain AppCompatActivity hosts the panel, so only SettingFragment's task item and the
        // intent it starts are involved, not MainActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingFragment panel = new SettingFragment();
        panel.show(host.getSupportFragmentManager(), "setting");
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(panel.getDialog().findViewById(R.id.ll_task));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskCenterActivity.class.getName(), next.getComponent().getClassName());
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class, next).setup().get();

        // the list's rows get no room under Robolectric's layout, so the row's tap is the adapter's own click listener
        RecyclerView daily = center.findViewById(R.id.user_rv_grow_new_recycler);
        TextView coins = center.findViewById(R.id.user_tv_task_gold);
        assertNotNull(AppRun.await(() -> daily.getAdapter() != null && daily.getAdapter().getItemCount() == 2));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) daily.getAdapter();
        // The cast assumes the daily list's adapter holds TaskData.CommonMissions entries, with
        // the one to claim at index 0.
        TaskData.CommonMissions visit = (TaskData.CommonMissions) adapter.getData().get(0);
        assertEquals("Visit the task center", visit.getMissionName());
        assertEquals(2, visit.getMissionStatus());
        assertEquals("0", coins.getText().toString());

        // Calling the adapter's click listener with a null view and position 0 stands in for
        // tapping the first row; the coins then go from 0 to 10.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        assertNotNull(AppRun.await(() -> "10".equals(coins.getText().toString())));
    }
}
