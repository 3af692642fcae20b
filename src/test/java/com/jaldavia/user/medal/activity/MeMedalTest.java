/*
 * Follows my medals from my page's settings panel. After my name shows, it opens the panel through
 * user_more, taps the medal item and builds MeMedalActivity from the intent MainActivity started.
 * It wears the first of four medals through the confirm dialog. It then checks the equipped-medal
 * text and the labelUrl on the account record the server holds. Finally, after pausing and
 * resuming MainActivity, it checks that the medal icon on my page is visible.
 */
package com.jaldavia.user.medal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.user.main.data.info.SettingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** My medals, from the settings panel of my page: the activated one is worn and shows on my page. */
@RunWith(RobolectricTestRunner.class)
public class MeMedalTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void anActivatedMedalIsWornAndShownOnMyPage() throws Exception {
        StandInServer.Account me = AppRun.login("alice");
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup();
        MainActivity main = start.get();
        // Waits until "alice" appears among the window's texts before the settings panel is
        // opened.
        AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).contains("alice"));
        AppRun.tap(main.findViewById(R.id.user_more));
        // Running the main looper's pending tasks completes the panel's fragment transaction, so
        // findFragmentByTag can return it on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment panel = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getSimpleName());
        AppRun.tap(panel.getDialog().findViewById(R.id.user_tv_xunzhang));
        Activity medals = Robolectric.buildActivity(MeMedalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = medals.findViewById(R.id.rv_medal_list);
        AppRun.await(() -> list.getAdapter().getItemCount() == 4);
        // Measuring and laying the list out in a 1000 by 4000 box makes the RecyclerView create
        // its rows; without it getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);

        TextView wear = list.getChildAt(0).findViewById(R.id.tv_item_medal_type);
        assertEquals(medals.getString(R.string.wear_), wear.getText().toString());
        AppRun.tap(wear);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));

        // The lambda returns null while the field is empty or shows the not-equipped text, so the
        // wait continues until a medal name shows. That name, "Level 1" here, is what await hands
        // back.
        assertEquals("Level 1", AppRun.await(() -> {
            String worn = ((TextView) medals.findViewById(R.id.tv_medal_equipment)).getText().toString();
            return worn.isEmpty() || worn.equals(medals.getString(R.string.have_not_equip_items)) ? null : worn;
        }));
        assertEquals("medal/label1.png", me.user.getString("labelUrl"));
        // Pausing then resuming MainActivity runs its onPause and onResume, as when coming back to
        // it from the medal screen.
        start.pause().resume(); // back on my page
        assertTrue(AppRun.await(() -> main.findViewById(R.id.home_iv_me_medal).getVisibility() == View.VISIBLE));
    }
}
