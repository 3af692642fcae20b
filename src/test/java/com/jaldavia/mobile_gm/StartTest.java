package com.jaldavia.mobile_gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavia.mobile_gm.ui.launch.activity.SplashActivity;
import com.jaldavia.service.api.user.IUserService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

import server.StandInServer;

/**
 * The start: the manifest's application, then its launcher activity, against the stand-in server.
 * Also the README's start command: it prints what the first screen shows and where the app goes next.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer().start();
        System.setProperty("bells.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive on other threads). */
    static <T> T await(Supplier<T> condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static String start(String how) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        System.out.println(how + ": the first screen, " + splash.getClass().getSimpleName() + ", shows " + texts(splash.getWindow().getDecorView())
                + "; next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return "[" + ((TextView) v).getText() + "]";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }

    @Test
    public void opensLoginWithoutASavedLoginAndMainWithOne() throws Exception {
        assertEquals("com.jaldavia.user.login.LoginActivity", start("no saved login"));

        server.register("alice", "secret", "Alice");
        IUserService users = CoreManager.getCore(IUserService.class);
        users.getMgr().getLoginCtrl().loginWithAccountId("alice", "secret");
        assertNotNull(await(() -> users.getProfile().getUserAccount().getToken()));

        assertEquals("com.jaldavia.home.MainActivity", start("saved ticket and token"));
    }
}
