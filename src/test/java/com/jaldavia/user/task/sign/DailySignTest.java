/*
 * Checks the daily sign-in path. Opening MainActivity on page 4 should bring up a UserTaskDialog,
 * which the test finds by stepping the main looper until the latest dialog has that type. Tapping
 * the dialog's sign button should raise the account's mcoinNum to 5. The task center opened
 * through TaskCenterTest.openFrom should then show 5 coins. Its toolbar's right icon should start
 * TaskDetailActivity, which lists "Sign in day 1".
 */
package com.jaldavia.user.task.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.task.TaskCenterActivity;
import com.jaldavia.user.task.TaskCenterTest;
import com.jaldavia.user.task.center.detail.TaskDetailActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The daily sign-in dialog the main screen shows once a day, then the day's claims in the task center's detail. */
@RunWith(RobolectricTestRunner.class)
public class DailySignTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void signingInTodayPaysTheDayAndShowsInTheDetail() throws Exception {
        StandInServer.Account me = AppRun.login("signer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        Dialog sign = AppRun.await(() -> {
            // Each poll advances the main looper by 500 ms so delayed posts can run. Returning
            // null while the latest dialog is some other kind keeps await polling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowDialog.getLatestDialog() instanceof UserTaskDialog ? ShadowDialog.getLatestDialog() : null;
        });
        assertNotNull(sign);
        // Scans every TextView in the dialog's window and taps each whose text equals the button
        // label. contentEquals compares the CharSequence without turning it into a String first.
        for (TextView button : AppRun.findAll(sign.getWindow().getDecorView(), TextView.class)) {
            if ("签到".contentEquals(button.getText())) {
                AppRun.tap(button);
            }
        }
        // Reads the wallet on the server's Account record directly, so the payment is checked
        // before any screen shows it.
        assertNotNull(AppRun.await(() -> me.wallet.getIntValue("mcoinNum") == 5));

        TaskCenterActivity center = TaskCenterTest.openFrom(main);
        TextView coins = center.findViewById(R.id.user_tv_task_gold);
        // openFrom returns before the task center's data arrives, so the coin text is awaited
        // rather than read at once.
        assertNotNull(AppRun.await(() -> "5".equals(coins.getText().toString())));
        AppRun.tap(((BaseToolBar) center.findViewById(R.id.user_btb_task_toolbar)).getIvRight());
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, next).setup().get();
        assertTrue(AppRun.await(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("Sign in day 1")));
    }
}
