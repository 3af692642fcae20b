/*
 * Tests the lottery dialog, built directly on a room entered with PrizeRoom.enter. A draw with no
 * tickets is refused. Five tickets are then bought for 100 gold, and one draw gives a Rose award,
 * one ticket fewer and one debris. The record and rules dialogs open, and exchanging for a tool
 * spends the debris, which the server then counts as 0. The click helper at the end is shared by
 * every test in this package, so each tap's work runs before the next step.
 */
package com.jaldavia.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.prize.lottery.PrizeLotteryDialog;
import com.jaldavia.room.RoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The lottery from a room: a draw without tickets refused, tickets bought with gold, a draw, its award, record, rules, a tool. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void buysTicketsDrawsAndExchangesATool() throws Exception {
        StandInServer.Account alice = AppRun.login("alice");
        alice.wallet.put("goldNum", 1000);
        RoomActivity room = PrizeRoom.enter();
        assertNotNull(room);
        // The dialog is made and shown by hand rather than through a room button, so only the room
        // as a context matters here.
        PrizeLotteryDialog lottery = new PrizeLotteryDialog(room);
        lottery.show();
        TextView tickets = lottery.findViewById(R.id.prize_tv_lottery_ticket);
        TextView gold = lottery.findViewById(R.id.prize_tv_lottery_gold);
        // The gold label is filled asynchronously; "1000" shows the dialog has loaded the wallet
        // set above.
        assertNotNull(AppRun.await(() -> "1000".equals(gold.getText().toString()) ? gold : null));

        click(lottery.findViewById(R.id.prize_iv_lottery_one));
        // The account has no tickets yet, so the first draw must be refused by toast.
        assertNotNull(AppRun.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not enough tickets") ? 1 : null));

        click(lottery.findViewById(R.id.prize_ll_lottery_ticket));
        Dialog buy = ShadowDialog.getLatestDialog();
        ((EditText) buy.findViewById(R.id.prize_et_lottery_ticket_count)).setText("5");
        click(buy.findViewById(R.id.prize_fl_lottery_buy));
        assertNotNull(AppRun.await(() -> "5".equals(tickets.getText().toString()) ? 1 : null));
        // Five tickets take gold from 1000 to 900. The label is read once the ticket count shows
        // 5.
        assertEquals("900", gold.getText().toString());
        buy.dismiss();

        click(lottery.findViewById(R.id.prize_iv_lottery_one));
        // The award is the latest dialog other than the buy dialog, so the wait lasts until the
        // draw has opened it.
        Dialog award = AppRun.await(() -> ShadowDialog.getLatestDialog() != buy ? ShadowDialog.getLatestDialog() : null);
        assertTrue(AppRun.texts(award.getWindow().getDecorView()).contains("Rose"));
        assertEquals("4", tickets.getText().toString());
        // One draw uses one ticket (5 to 4) and leaves one debris.
        assertEquals("1", ((TextView) lottery.findViewById(R.id.prize_tv_lottery_debris)).getText().toString());

        click(lottery.findViewById(R.id.prize_iv_lottery_record));
        Dialog record = ShadowDialog.getLatestDialog();
        // The record loads asynchronously, so the wait is for the row "Rose x1".
        assertNotNull(AppRun.await(() -> AppRun.texts(record.getWindow().getDecorView()).contains("Rose x1") ? 1 : null));
        click(lottery.findViewById(R.id.prize_iv_lottery_rule));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(lottery.findViewById(R.id.prize_iv_lottery_exchange));
        Dialog tools = ShadowDialog.getLatestDialog();
        // The tool row appears only after the exchange dialog has loaded, so the view is awaited
        // rather than looked up once.
        View exchange = AppRun.await(() -> tools.findViewById(R.id.prize_ll_exchange_tool));
        click(exchange);
        // Confirms in the common dialog the tool row opened, also awaited because it shows after
        // the tap.
        click(AppRun.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok)));
        assertNotNull(AppRun.await(() -> room.getString(R.string.exchange_gold_success).equals(ShadowToast.getTextOfLatestToast()) ? 1 : null));
        // The single debris was spent on the tool, so the server's product info reports
        // fragmentCount 0.
        assertEquals(0, ((JSONObject) AppRun.server().call("/live-play/playGacha/getProducts", alice)).getIntValue("fragmentCount"));
    }

    /** A tap: the clicks' debouncing lets the next one through once the main looper has run. */
    static void click(View view) {
        AppRun.tap(view);
        // idle() runs every task posted to the main looper so far, including the work the tap
        // started.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
