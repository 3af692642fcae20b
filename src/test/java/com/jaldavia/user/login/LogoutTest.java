package com.jaldavia.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.launch.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Logging out: the main screen's log-out opens the login screen, which logs the account out on the server and in
 * the app; the next start's splash then opens the login screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void logsOutAndTheSplashThenOpensTheLogin() throws Exception {
        StandInServer.Account frank = AppRun.login("frank");
        String token = frank.token;

        LoginScreen.open();
        AppRun.await(() -> !token.equals(frank.token));
        assertNotEquals(token, frank.token);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent afterSplash = AppRun.await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), afterSplash.getComponent().getClassName());
    }
}
