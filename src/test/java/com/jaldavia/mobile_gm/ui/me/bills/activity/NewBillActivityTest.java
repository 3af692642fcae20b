/*
 * Gives two accounts gold and sends gifts both ways through server calls, then checks the
 * receiver's diamonds. It opens the wallet, reaches the bills through the toolbar's record title,
 * and opens the sent and then the received records page. Each page is read as bracketed texts and
 * must list its own gift line and not the other direction's gift.
 */
package com.jaldavia.mobile_gm.ui.me.bills.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.wallet.activity.WalletActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewBillActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The records page the tap on this choice opens, once it shows a record with this text. */
    private static String records(NewBillActivity bills, int choice, String shown) throws InterruptedException {
        AppRun.tap(bills.findViewById(choice));
        return AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String texts = AppRun.texts(bills.getWindow().getDecorView());
            return texts.contains(shown) ? texts : null;
        });
    }

    @Test
    public void listsTodaysGiftsSentAndReceived() throws Exception {
        StandInServer.Account friend = AppRun.server().register("friend", "secret", "Friend");
        StandInServer.Account me = AppRun.login("biller");
        me.wallet.put("goldNum", 100);
        // Balances cover the gifts: 3 roses at 10 gold is 30 of the 100, and one yacht is 1000 of
        // the 2000.
        friend.wallet.put("goldNum", 2000);
        // I give 3 roses (10 gold each); the friend gives me a yacht (1000 gold), which gives me its diamonds
        AppRun.server().call("/v2/gift/sendGift", me, "targetUid", String.valueOf(friend.uid), "giftId", "1", "giftNum", "3");
        AppRun.server().call("/v2/gift/sendGift", friend, "targetUid", String.valueOf(me.uid), "giftId", "2", "giftNum", "1");
        // The delta of 0 requires exactly 1000 diamonds from the 1000-gold yacht.
        assertEquals(1000, me.wallet.getDoubleValue("diamondNum"), 0);

        // the wallet's record title opens the bills
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The record title is taken as the toolbar's child at index 3, so a change in the
        // toolbar's children breaks this tap.
        AppRun.tap(((ViewGroup) wallet.findViewById(R.id.toolbar)).getChildAt(3));
        NewBillActivity bills = Robolectric.buildActivity(NewBillActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        String sent = records(bills, R.id.rl_send_present_record, "Rose");
        // -30.0 is the 3 roses at 10 gold each.
        assertTrue(sent, sent.contains("[-30.0gift expend gold][recipientFriend][Rose]"));
        assertTrue(sent, !sent.contains("Yacht"));

        // Popping the records page brings back the choices, since AppRun.tap fails on a view that
        // is not shown.
        bills.getSupportFragmentManager().popBackStackImmediate();
        String received = records(bills, R.id.rl_recive_present_record, "Yacht");
        // +1000.0 is the yacht's value credited to the receiver.
        assertTrue(received, received.contains("[+1000.0gift income gold][giverFriend][Yacht]"));
        assertTrue(received, !received.contains("Rose"));
    }
}
