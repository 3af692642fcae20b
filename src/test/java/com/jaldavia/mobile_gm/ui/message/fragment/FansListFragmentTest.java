/*
 * Checks the message tab against server data that the test builds itself. Accounts are registered
 * directly on the server, and follows made by other users go through /fans/like as those users.
 * Only the logged-in user works through MainActivity's message tab. Rows and counts are found by
 * waiting on the bracketed texts that AppRun.texts and AppRun.listRowShowing read from each
 * fragment's view. fragmentOf and listOf find the fans and follow fragments by class among those
 * that MainActivity's fragment manager holds.
 */
package com.jaldavia.mobile_gm.ui.message.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The message tab's fans, friends and follow lists: following a fan back makes a friend, unfollowing undoes it. */
@RunWith(RobolectricTestRunner.class)
public class FansListFragmentTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void followingAFanBackMakesAFriendAndUnfollowingUndoesIt() throws Exception {
        // Bob is only registered, while alice is logged in, so the app runs as alice.
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "bob");
        StandInServer.Account alice = AppRun.login("alice");
        // bob follows alice, as his app does
        AppRun.call("/fans/like", "ticket", bob.token, "uid", String.valueOf(bob.uid), "type", "1", "likedUid", String.valueOf(alice.uid));
        MainActivity main = AppRun.openMessages();
        // The tab's own view holds the friend count that the lists' actions update.
        View tab = main.getSupportFragmentManager().findFragmentByTag("MsgFragment").getView();
        View fans = listOf(main, FansListFragment.class);
        View follows = listOf(main, AttentionFragment.class);

        // The row's button reads "follow back" while alice does not yet follow bob.
        View fan = AppRun.await(() -> AppRun.listRowShowing(fans, "[attention follow back]"));
        System.out.println("the fans list shows " + AppRun.texts(fans));
        AppRun.tap(fan.findViewById(R.id.attention_img));
        // Following back makes the follow mutual, so the friend count goes from 0 to 1.
        assertNotNull(AppRun.await(() -> AppRun.texts(tab).contains("[friend count（1）]")));
        assertNotNull(AppRun.await(() -> AppRun.listRowShowing(follows, "[bob]")));
        System.out.println("after following back: " + AppRun.texts(tab));

        // the fans list, reloaded, shows bob as a friend; tapping the button again unfollows him
        ((FansListFragment) fragmentOf(main, FansListFragment.class)).onReloadData();
        // After the reload, bob's row reads "together", and tapping the same button now unfollows
        // him.
        AppRun.tap(AppRun.await(() -> AppRun.listRowShowing(fans, "[attention together]")).findViewById(R.id.attention_img));
        assertNotNull(AppRun.await(() -> AppRun.texts(tab).contains("[friend count（0）]")));
        // listRowShowing gives null once no row shows bob, so this waits for him to leave the
        // follow list.
        assertNotNull(AppRun.await(() -> AppRun.listRowShowing(follows, "[bob]") == null));
        System.out.println("after unfollowing: " + AppRun.texts(tab));
    }

    @Test
    public void theFanCountStaysWhenALaterPageHasNoMoreFans() throws Exception {
        // Cara is the account that the ten fans follow.
        StandInServer.Account cara = AppRun.server().register("cara", "secret", "cara");
        // a full first page of fans (the list asks for ten at a time), and none after it
        for (int i = 0; i < 10; i++) {
            // Exactly ten fans fill one page, so the list has a reason to ask for a second page.
            StandInServer.Account fan = AppRun.server().register("fan" + i, "secret", "fan" + i);
            AppRun.call("/fans/like", "ticket", fan.token, "uid", String.valueOf(fan.uid), "type", "1", "likedUid", String.valueOf(cara.uid));
        }
        AppRun.login("cara");
        MainActivity main = AppRun.openMessages();
        View fans = listOf(main, FansListFragment.class);
        assertNotNull(AppRun.await(() -> AppRun.texts(fans).contains("[All fans (10)]")));

        // scrolled to the end, the list asks for the next page, which is empty
        RecyclerView list = AppRun.findAll(fans, RecyclerView.class).get(0);
        // Scrolling to the last row is what makes the list ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Progress bars that exist but are no longer shown mean that the page request has ended.
        assertNotNull(AppRun.await(() -> !AppRun.findAll(fans, ProgressBar.class).isEmpty()
                && AppRun.findAll(fans, ProgressBar.class).stream().noneMatch(View::isShown)));
        // The texts are also the failure message, so a changed count shows up in the report.
        assertTrue(AppRun.texts(fans), AppRun.texts(fans).contains("[All fans (10)]"));
    }

    /**
     * Returns the first fragment of the type in the manager's list order, or null when none is
     * attached.
     */
    private static Fragment fragmentOf(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static View listOf(MainActivity main, Class<?> type) {
        return fragmentOf(main, type).getView();
    }
}
