package com.jaldavia.mobile_gm.ui.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The message tab: the recent conversations, each with its last message and unread count, after an IM login. */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void listsRecentConversationsWithUnreadCounts() throws Exception {
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "bob");
        StandInServer.Account carol = AppRun.server().register("carol", "secret", "carol");
        StandInServer.Account alice = AppRun.login("alice");
        // the main screen opened on its message page, as MainActivity.start(context, page) does
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", 3)).setup().get();
        assertNotNull(AppRun.await(() -> NIMClient.getStatus() == StatusCode.LOGINED));

        AppRun.imSend(bob, alice.uid, "text", "hello alice", null);
        AppRun.imSend(bob, alice.uid, "text", "are you there?", null);
        AppRun.imSend(carol, alice.uid, "text", "hi", null);

        View tab = main.getSupportFragmentManager().findFragmentByTag("MsgFragment").getView();
        String shown = AppRun.await(() -> AppRun.texts(tab).contains("[are you there?]") && AppRun.texts(tab).contains("[hi]") ? AppRun.texts(tab) : null);
        System.out.println("message tab shows " + shown);
        assertTrue(shown.contains("[" + bob.uid + "][are you there?]"));
        assertTrue(shown.contains("[2]"));
        assertTrue(shown.contains("[" + carol.uid + "][hi]"));
        assertTrue(shown.contains("[1]"));
        assertEquals("3", AppRun.await(() -> ((TextView) main.findViewById(R.id.home_tv_msg_number)).getText().toString().equals("3") ? "3" : null));
    }
}
