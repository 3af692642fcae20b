/*
 * Drives a log-out from the main screen's settings panel and then checks where the app goes next.
 * The test logs frank in, opens his page and taps the more button, then the panel's log-out. It
 * idles the main looper after each tap, so the dialog and its handler have run before the next
 * step reads them. It opens the login screen from the intent the log-out started. It runs a fresh
 * splash, which must also open the login screen, and finally logs back in on the first login
 * screen with the id page.
 */
package com.jaldavia.user.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.launch.activity.SplashActivity;
import com.jaldavia.mobile_gm.ui.me.user.activity.UserInfoModifyTest;
import com.jaldavia.user.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Logging out: the settings panel's log-out (on the "me" page) logs the app out and opens the login screen, where the
 * user can log in again; after a log-out the next start's splash opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void logsOutFromTheSettingsPanelAndLogsInAgain() throws Exception {
        StandInServer.Account frank = AppRun.login("frank");
        // Opens the main screen on frank's own page, through the helper that UserInfoModifyTest
        // provides.
        MainActivity main = UserInfoModifyTest.myPage("frank");
        AppRun.tap(main.findViewById(R.id.user_more));
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog only finds the settings panel because the looper was idled after the tap
        // that opens it.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_tv_login_out));
        shadowOf(Looper.getMainLooper()).idle();

        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // This login screen is built from the log-out's own intent. It is kept aside while the
        // splash runs, and is reused for the final log-in.
        LoginActivity login = LoginScreen.open(toLogin);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent afterSplash = AppRun.await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), afterSplash.getComponent().getClassName());

        // Logs in with frank's uid and the password "secret". The test expects AppRun.login to
        // have given the account that password.
        Intent next = LoginScreen.logInWithId(login, frank.uid, "secret");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
