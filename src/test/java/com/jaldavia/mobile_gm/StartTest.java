package com.jaldavia.mobile_gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaldavia.mobile_gm.ui.launch.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the manifest's application, then its launcher activity, against the stand-in server.
 * Also the README's start command: it prints what the first screen shows and where the app goes next.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    private static String start(String how) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRun.await(() -> shadowOf(splash).getNextStartedActivity());
        System.out.println(how + ": the first screen, " + splash.getClass().getSimpleName() + ", shows " + AppRun.texts(splash.getWindow().getDecorView())
                + "; next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void opensLoginWithoutASavedLoginAndMainWithOne() throws Exception {
        assertEquals("com.jaldavia.user.login.LoginActivity", start("no saved login"));

        AppRun.login("alice");

        assertEquals("com.jaldavia.home.MainActivity", start("saved ticket and token"));
    }
}
