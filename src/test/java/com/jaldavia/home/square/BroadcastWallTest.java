/*
 * Shows the square's broadcast wall. Wes logs in; ann and bob register; ann opens a room, and bob,
 * given 2000 gold, sends gift 2 there. Setting up the main activity makes the server record wes
 * entering the square; the square screen is then built directly and switched to its wall tab. The
 * wall's headline and its list both show the first gift, and a later gift of three of gift 1 is
 * listed while the headline keeps the first.
 */
package com.jaldavia.home.square;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BroadcastWallTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void showsTheGiftsSentInRoomsWithTheHeadlineAndThoseSentSince() throws Exception {
        StandInServer.Account me = AppRun.login("wes");
        StandInServer.Account ann = AppRun.server().register("ann", "secret", "ann");
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "bob");
        AppRun.openRoom(ann, "ann's room", 1);
        // Ann's room id is read from the server's rooms, keyed by her uid, because sendGift needs
        // it.
        String roomId = AppRun.server().rooms.get(ann.uid).getString("roomId");
        // Gives bob gold in his wallet before he sends the gift.
        bob.wallet.put("goldNum", 2000);
        AppRun.server().call("/v2/gift/sendGift", bob, "giftId", "2", "giftNum", "1", "targetUid", String.valueOf(ann.uid), "roomId", roomId);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the server has recorded wes entering the square.
        AppRun.await(() -> AppRun.server().squareEntered.containsKey(me.uid));
        // nothing in the app starts the square screen: opened as its start() does, then its broadcast wall tab
        HomeSquareActivity square = Robolectric.buildActivity(HomeSquareActivity.class).setup().get();
        ((ViewPager) square.findViewById(R.id.home_vp_square_pager)).setCurrentItem(1);
        View wall = square.findViewById(R.id.home_rv_broadcast);
        // the yacht heads the wall (the most valuable gift yet) and is listed
        assertNotNull(AppRun.await(() -> AppRun.listRowShowing(wall, "[x 1]")));
        assertNotNull(AppRun.await(() -> AppRun.listRowShowing(wall, "[x1]")));

        AppRun.server().call("/v2/gift/sendGift", bob, "giftId", "1", "giftNum", "3", "targetUid", String.valueOf(ann.uid), "roomId", roomId);
        // the roses are listed; the yacht still heads the wall
        assertNotNull(AppRun.await(() -> AppRun.listRowShowing(wall, "[x3]")));
        // Checked once, without polling, after the new row has appeared: the headline still shows
        // the single first gift.
        assertNotNull(AppRun.listRowShowing(wall, "[x 1]"));
    }
}
