package com.jaldavia.user.main.data.info;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.user.main.UserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** My page (the main screen's "me" tab) and another user's page, as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    private static String shown(Activity activity, String text) throws InterruptedException {
        AppRun.await(() -> AppRun.texts(activity.getWindow().getDecorView()).contains(text));
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void meTabShowsMyPageAndAnotherUsersPage() throws Exception {
        StandInServer.Account me = AppRun.login("alice");
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "Bob");
        bob.user.put("signture", "hello from bob");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        assertTrue(shown(main, "alice").contains("ID：" + me.uid));

        CommonConstant.gotoUserInfo(main, bob.uid);
        Activity page = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String texts = shown(page, "hello from bob");
        assertTrue(texts, texts.contains("Bob") && texts.contains("ID：" + bob.uid));
    }
}
