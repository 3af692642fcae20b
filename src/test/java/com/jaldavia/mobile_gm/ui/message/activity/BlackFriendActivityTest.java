package com.jaldavia.mobile_gm.ui.message.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.jaldavia.mobile_gm.AppRun;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The black list: a blocked friend's messages are refused; the black list screen shows him, a tap unblocks him. */
@RunWith(RobolectricTestRunner.class)
public class BlackFriendActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void blockedFriendIsListedAndRefusedUntilUnblocked() throws Exception {
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "bob");
        StandInServer.Account alice = AppRun.login("alice");
        // alice and bob follow each other: friends
        AppRun.call("/fans/like", "ticket", bob.token, "uid", String.valueOf(bob.uid), "type", "1", "likedUid", String.valueOf(alice.uid));
        AppRun.call("/fans/like", "ticket", alice.token, "uid", String.valueOf(alice.uid), "type", "1", "likedUid", String.valueOf(bob.uid));
        AppRun.openMessages();
        IIMFriendCore friends = CoreManager.getCore(IIMFriendCore.class);
        String bobAccount = String.valueOf(bob.uid);
        assertNotNull(AppRun.await(() -> friends.isMyFriend(bobAccount)));

        // blocked as the profile page's menu does
        friends.addToBlackList(bobAccount);
        assertNotNull(AppRun.await(() -> friends.isUserInBlackList(bobAccount)));
        assertNull(AppRun.imSend(bob, alice.uid, "text", "let me in", null));

        Activity blackList = Robolectric.buildActivity(BlackFriendActivity.class).setup().get();
        android.view.View row = AppRun.await(() -> AppRun.listRowShowing(blackList.getWindow().getDecorView(), "[bob]"));
        System.out.println("the black list shows " + AppRun.texts(blackList.getWindow().getDecorView()));
        row.performClick();
        assertNotNull(AppRun.await(() -> !friends.isUserInBlackList(bobAccount)));
        assertNotNull(AppRun.imSend(bob, alice.uid, "text", "hello again", null));
    }
}
