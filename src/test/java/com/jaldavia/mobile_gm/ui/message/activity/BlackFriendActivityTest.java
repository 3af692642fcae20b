/*
 * Two tests check the IM black list through its screens. In the first, two users follow each other
 * to become friends, one is blocked through the friend core, and his messages are refused until a
 * tap on his black list row unblocks him. In the second, a user who is not a friend is blocked
 * from his profile page's menu. He is then found and unblocked in the black list that the settings
 * panel of the me tab opens. Both tests check a refused send as a null result of AppRun.imSend and
 * an accepted one as non-null.
 */
package com.jaldavia.mobile_gm.ui.message.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.CommonConstant;
import com.jaldavia.user.main.UserInfoActivity;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The black list: a blocked friend's messages are refused; the black list screen shows him, a tap unblocks him. A user
 * who is no friend, blocked from his page, is listed too: the settings panel's black list shows him, a tap unblocks him.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackFriendActivityTest {

    /**
     * Called once for the class, so the server is in place before either test registers or logs
     * in.
     */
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
        // Each call likes with type 1 on behalf of one user; alice following bob back after bob
        // follows her is what makes them friends.
        AppRun.call("/fans/like", "ticket", alice.token, "uid", String.valueOf(alice.uid), "type", "1", "likedUid", String.valueOf(bob.uid));
        AppRun.openMessages();
        IIMFriendCore friends = CoreManager.getCore(IIMFriendCore.class);
        String bobAccount = String.valueOf(bob.uid);
        // AppRun.await returns non-null once the condition holds, so assertNotNull checks that the
        // wait ended with the condition true.
        assertNotNull(AppRun.await(() -> friends.isMyFriend(bobAccount)));

        // blocked as the profile page's menu does
        friends.addToBlackList(bobAccount);
        // Blocking goes through the friend core, as the profile menu's block does, and the wait
        // ends once the core lists bob as blocked.
        assertNotNull(AppRun.await(() -> friends.isUserInBlackList(bobAccount)));
        // A blocked sender's message is refused, so the send returns null.
        assertNull(AppRun.imSend(bob, alice.uid, "text", "let me in", null));

        Activity blackList = Robolectric.buildActivity(BlackFriendActivity.class).setup().get();
        // The wait returns the list row whose texts show bob's nick, once the list has loaded.
        android.view.View row = AppRun.await(() -> AppRun.listRowShowing(blackList.getWindow().getDecorView(), "[bob]"));
        System.out.println("the black list shows " + AppRun.texts(blackList.getWindow().getDecorView()));
        // Tapping the row unblocks him; after that his next message is accepted.
        AppRun.tap(row);
        assertNotNull(AppRun.await(() -> !friends.isUserInBlackList(bobAccount)));
        assertNotNull(AppRun.imSend(bob, alice.uid, "text", "hello again", null));
    }

    @Test
    public void strangerBlockedFromHisPageIsListedInTheSettingsBlackListAndUnblockedThere() throws Exception {
        StandInServer.Account carl = AppRun.server().register("carl", "secret", "carl");
        StandInServer.Account dora = AppRun.login("dora");
        MainActivity main = AppRun.openMessages();
        IIMFriendCore friends = CoreManager.getCore(IIMFriendCore.class);
        String carlAccount = String.valueOf(carl.uid);

        // his page's menu: block, confirmed
        CommonConstant.gotoUserInfo(main, carl.uid);
        // gotoUserInfo starts the profile page, which is built here from the main activity's next
        // started intent.
        Activity page = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View menu = page.findViewById(R.id.user_report);
        // The menu becomes visible only after the page has loaded, so tapping earlier would reach
        // a hidden view.
        assertNotNull(AppRun.await(() -> menu.getVisibility() == View.VISIBLE));
        AppRun.tap(menu);
        // Block is chosen from the menu's dialog by its text, then confirmed in the dialog that
        // follows.
        AppRun.tapInDialog(page.getString(R.string.block));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> friends.isUserInBlackList(carlAccount)));
        // Blocking does not make carl a friend, and his messages are refused like a friend's.
        assertFalse(friends.isMyFriend(carlAccount));
        assertNull(AppRun.imSend(carl, dora.uid, "text", "let me in", null));

        // my page, its settings panel, the black list
        AppRun.tap(main.findViewById(R.id.home_ll_me));
        // The me tab's settings view is awaited until it exists and then until it is shown, since
        // it only lays out after the tab switch.
        View more = AppRun.await(() -> main.findViewById(R.id.user_more));
        assertNotNull(AppRun.await(more::isShown));
        AppRun.tap(more);
        // The settings panel is a dialog, and its black list entry starts the black list screen
        // from the main activity.
        AppRun.tap(AppRun.<View>await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.user_tv_black)));
        Activity blackList = Robolectric.buildActivity(BlackFriendActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The stranger appears in the same black list as a blocked friend would, and a tap
        // unblocks him.
        View row = AppRun.await(() -> AppRun.listRowShowing(blackList.getWindow().getDecorView(), "[carl]"));
        System.out.println("the black list shows " + AppRun.texts(blackList.getWindow().getDecorView()));
        AppRun.tap(row);
        assertNotNull(AppRun.await(() -> !friends.isUserInBlackList(carlAccount)));
        assertNotNull(AppRun.imSend(carl, dora.uid, "text", "hello again", null));
    }
}
