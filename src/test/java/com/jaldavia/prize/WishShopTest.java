/*
 * Tests the wish gem shop opened from a wish dialog built on a room entered with PrizeRoom.enter.
 * Buying the shop's headwear takes gold from 1000 to 900, gives 5 gems and puts the headwear in
 * the account's items. One wish then uses a gem (5 to 4), and the rank dialog lists the wisher's
 * nick. Each step waits on the gem label or a dialog's text, because the dialogs load
 * asynchronously.
 */
package com.jaldavia.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.prize.wish.WishDialog;
import com.jaldavia.prize.wish.gem.WishGemDialog;
import com.jaldavia.room.RoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The wish's gem shop from a room: a headwear bought with gold brings its 5 gems (and the headwear); a wish puts the wisher on today's rank. */
@RunWith(RobolectricTestRunner.class)
public class WishShopTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void buysGemsAndRanks() throws Exception {
        StandInServer.Account alice = AppRun.login("alice");
        alice.wallet.put("goldNum", 1000);
        RoomActivity room = PrizeRoom.enter();
        assertNotNull(room);
        WishDialog wish = new WishDialog(room);
        wish.show();
        TextView gems = wish.findViewById(R.id.wish_tv_gem_number);
        // The account starts with no gems; "0" shows the dialog has loaded.
        assertNotNull(AppRun.await(() -> "0".equals(gems.getText().toString()) ? 1 : null));

        LotteryTest.click(wish.findViewById(R.id.wish_btn_store));
        // Waits until the latest dialog is the gem shop, since the tap opens it after the click.
        Dialog shop = AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof WishGemDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Wish crownX1", ((TextView) shop.findViewById(R.id.wish_tv_head_name)).getText().toString());
        LotteryTest.click(shop.findViewById(R.id.wish_ll_buy));
        // Gems 0 to 5 after one purchase, which also leaves 900 gold on the server account.
        assertNotNull(AppRun.await(() -> "5".equals(gems.getText().toString()) ? 1 : null));
        assertEquals(900, alice.wallet.getIntValue("goldNum"));
        assertEquals("Wish crown", alice.items.getJSONArray("headwear").getJSONObject(0).getString("headwearName"));
        shop.dismiss();

        // One wish takes one gem, 5 to 4.
        LotteryTest.click(wish.findViewById(R.id.wish_btn_one));
        assertNotNull(AppRun.await(() -> "4".equals(gems.getText().toString()) ? 1 : null));
        // Closes the wish's result dialog, so the next latest dialog is the rank one.
        ShadowDialog.getLatestDialog().dismiss();
        LotteryTest.click(wish.findViewById(R.id.wish_btn_rank));
        Dialog rank = ShadowDialog.getLatestDialog();
        // The rank loads asynchronously; the wait is for alice's nick among its texts.
        assertNotNull(AppRun.await(() -> AppRun.texts(rank.getWindow().getDecorView()).contains(alice.user.getString("nick")) ? 1 : null));
    }
}
