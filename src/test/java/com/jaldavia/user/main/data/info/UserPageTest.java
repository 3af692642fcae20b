package com.jaldavia.user.main.data.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.service.api.user.bean.XunZhang;
import com.jaldavia.user.main.UserInfoActivity;
import com.pelridor.xchat_core.user.bean.UserPhoto;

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
        // Waits until the window's texts include the wanted text. It then reads the texts again,
        // so the caller can check other parts of the same screen.
        AppRun.await(() -> AppRun.texts(activity.getWindow().getDecorView()).contains(text));
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    /** A user's album, moment, worn label and medals on the server, as their own app would have set them. */
    private static void fill(StandInServer.Account a, String name, String labelId) {
        // The album is written straight into the user's JSON rather than through a server call.
        // Its pid is the account's own uid.
        a.user.put("privatePhoto", new JSONArray().fluentAdd(new JSONObject().fluentPut("pid", a.uid).fluentPut("photoUrl", "photo/" + name + ".png")));
        AppRun.server().call("/dynamic/circle/releaseDynamics", a, "content", name + "'s moment");
        AppRun.server().call("/label/wearLabel", a, "labelIds", labelId);
    }

    private static String photos(Activity page) {
        StringBuilder urls = new StringBuilder();
        UserInfoPhotoAdapter album = (UserInfoPhotoAdapter) page.<RecyclerView>findViewById(R.id.rv_pic).getAdapter();
        // With no adapter yet, the loop runs over an empty array and the method returns "". The
        // await callers treat "" as "not loaded".
        for (Object photo : album == null ? new JSONArray() : album.getData()) {
            urls.append(((UserPhoto) photo).getPhotoUrl()).append(' ');
        }
        // Each URL is followed by a space, so one photo gives "photo/bob.png ".
        return urls.toString();
    }

    private static String medals(Activity page) {
        GridView wall = page.findViewById(R.id.user_gv_xunzhang_wall);
        StringBuilder names = new StringBuilder();
        // With no adapter the loop never runs, and the result is "".
        for (int i = 0; wall.getAdapter() != null && i < wall.getAdapter().getCount(); i++) {
            names.append(((XunZhang) wall.getAdapter().getItem(i)).getName()).append(' ');
        }
        return names.toString();
    }

    @Test
    public void meTabShowsMyPageAndAnotherUsersPage() throws Exception {
        StandInServer.Account me = AppRun.login("alice");
        fill(me, "alice", "1");
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "Bob");
        // The key is written as it stands here. The test expects bob's page to show this text in
        // brackets.
        bob.user.put("signture", "hello from bob");
        fill(bob, "bob", "2");
        AppRun.server().call("/live-user/medal/updateStatus", bob, "medalId", "2", "type", "1", "name", "Level 2", "wearUrl", "medal/bob.png");
        // The page extra 4 opens the main screen on the "me" tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        shown(main, "Singer");
        String mine = shown(main, "alice's moment");
        // The ID line uses a full-width colon before the uid.
        assertTrue(mine, mine.contains("ID：" + me.uid) && mine.contains("Singer"));

        CommonConstant.gotoUserInfo(main, bob.uid);
        // gotoUserInfo only starts an intent, so the page is built from the next started intent.
        Activity page = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String texts = shown(page, "hello from bob");
        assertTrue(texts, texts.contains("[hello from bob]") && texts.contains("Bob") && texts.contains("ID：" + bob.uid));
        // photos runs twice: once to see whether it is empty, which makes await keep polling, and
        // once for the value returned.
        assertEquals("photo/bob.png ", AppRun.await(() -> photos(page).isEmpty() ? null : photos(page)));
        // Bob's wall must show "Level 1" as well as the "Level 2" medal set above, in that order.
        assertEquals("Level 1 Level 2 ", AppRun.await(() -> medals(page).contains("Level 2") ? medals(page) : null));
        shown(page, "Gamer");
        texts = shown(page, "bob's moment");
        assertTrue(texts, texts.contains("Gamer") && !texts.contains("alice") && !texts.contains("Singer"));
        // Checks my page's window again after bob's page has loaded.
        assertFalse(AppRun.texts(main.getWindow().getDecorView()).contains("Gamer")); // bob's labels stay off my page
    }
}
