/*
 * Tests a wish made from a room entered with PrizeRoom.enter. The gems come from a purchase made
 * on the server before entering, so the dialog opens with 5. One wish shows a "BellX1" prize and
 * counts the gems down to 4. The record then lists the same prize and the prizes dialog shows
 * "Moon". Dialogs are closed between steps so the next tap's dialog is the latest one.
 */
package com.jaldavia.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.prize.wish.WishDialog;
import com.jaldavia.room.RoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** A wish from a room: made with the gems bought with gold, its gift shown, the gems counted down; its record, the prizes. */
@RunWith(RobolectricTestRunner.class)
public class WishTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void wishesWithGems() throws Exception {
        StandInServer.Account alice = AppRun.login("alice");
        alice.wallet.put("goldNum", 1000);
        // Bought through the API before the room is entered, so the wish dialog loads with 5 gems.
        AppRun.server().call("/ring/bell/buyParticipate", alice, "number", "1");
        RoomActivity room = PrizeRoom.enter();
        assertNotNull(room);
        WishDialog wish = new WishDialog(room);
        wish.show();
        TextView gems = wish.findViewById(R.id.wish_tv_gem_number);
        assertNotNull(AppRun.await(() -> "5".equals(gems.getText().toString()) ? 1 : null));

        LotteryTest.click(wish.findViewById(R.id.wish_btn_one));
        // The prize dialog is any latest dialog other than the wish dialog itself.
        Dialog prize = AppRun.await(() -> ShadowDialog.getLatestDialog() != wish ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(AppRun.await(() -> AppRun.texts(prize.getWindow().getDecorView()).contains("BellX1") ? 1 : null));
        // Read only after the prize shows, by which time one wish has used one gem.
        assertEquals("4", gems.getText().toString());
        prize.dismiss();

        LotteryTest.click(wish.findViewById(R.id.wish_btn_record));
        Dialog record = ShadowDialog.getLatestDialog();
        assertNotNull(AppRun.await(() -> AppRun.texts(record.getWindow().getDecorView()).contains("BellX1") ? 1 : null));
        // Dismissed so that the dialog latest after the next tap is the prizes dialog.
        record.dismiss();
        LotteryTest.click(wish.findViewById(R.id.wish_btn_prize));
        Dialog prizes = ShadowDialog.getLatestDialog();
        assertNotNull(AppRun.await(() -> AppRun.texts(prizes.getWindow().getDecorView()).contains("Moon") ? 1 : null));
    }
}
