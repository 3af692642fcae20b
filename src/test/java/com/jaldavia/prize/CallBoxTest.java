/*
 * Walks the call box through a room entered with PrizeRoom.enter. Cheering costs 100 of 1000 gold
 * and yields 10 energy. Opening ten boxes spends all of it and adds ten gifts to the account's
 * bag, and a further single open is refused by toast. The box's gift, record and rank dialogs are
 * each checked for an expected text. Reopening the box then shows the exchange button, which turns
 * the leftover stones back into energy. Dialogs are found by type among Robolectric's shown
 * dialogs, because others may lie on top. Taps go through LotteryTest.click so the main looper
 * runs between them.
 */
package com.jaldavia.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.prize.call.CallDialog;
import com.jaldavia.prize.call.box.CallBoxDialog;
import com.jaldavia.prize.call.box.gift.PrizeCallGiftDialog;
import com.jaldavia.prize.call.box.rank.PrizeCallRankDialog;
import com.jaldavia.prize.call.box.record.PrizeCallRecordDialog;
import com.jaldavia.room.RoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

/**
 * The call box from a room: cheering the owner with gold gives energy, 10 boxes opened with it give 10 gifts into the
 * bag (the award), a box more refused; the box's gifts, records, rank and rules; the wishing stones the boxes left
 * exchanged for energy.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBoxTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void cheersOpensBoxesAndExchangesStones() throws Exception {
        StandInServer.Account alice = AppRun.login("alice");
        // The wallet is the server-side account's JSON, edited in place, so the call dialog must
        // show exactly "1000" before any cheer.
        alice.wallet.put("goldNum", 1000);
        RoomActivity room = PrizeRoom.enter();
        assertNotNull(room);
        // a second on: the prize module has registered the room chat's rows of the prizes the boxes give
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CallDialog call = openCall(room);
        TextView gold = call.findViewById(R.id.prizeTvCallGold);
        // The lambda gives 1 once the label matches and null until then; a non-null result means
        // the wait ended on a match.
        assertNotNull(AppRun.await(() -> "1000".equals(gold.getText().toString()) ? 1 : null));

        // Tapping the middle area and then the animation view makes one cheer: gold 1000 drops to
        // 900 and the count shows 10.
        LotteryTest.click(call.findViewById(R.id.prizeRlCallMiddle));
        LotteryTest.click(call.findViewById(R.id.prizeSvgaCall));
        assertNotNull(AppRun.await(() -> "900".equals(gold.getText().toString()) ? 1 : null));
        assertEquals("10", ((TextView) call.findViewById(R.id.prizeTvCallCount)).getText().toString());

        LotteryTest.click(call.findViewById(R.id.prizeCallOpenBox));
        CallBoxDialog box = latest(CallBoxDialog.class);
        LotteryTest.click(box.findViewById(R.id.prizeCallBoxOpen10));
        // The award is whichever dialog is latest and is not the box itself, so the wait lasts
        // until the award has opened over the box.
        Dialog award = AppRun.await(() -> ShadowDialog.getLatestDialog() != box ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(AppRun.await(() -> AppRun.texts(award.getWindow().getDecorView()).contains("x1") ? 1 : null));
        // The 10 energy from the cheer is used up by the ten boxes, so the label reads 0.
        assertEquals("0", ((TextView) box.findViewById(R.id.prizeTvEnergyCount)).getText().toString());
        int gifts = 0;
        // Adds up every gift entry's num, so the total is 10 whether the ten gifts come as one
        // entry or several.
        for (Object o : alice.items.getJSONArray("gift")) {
            gifts += ((JSONObject) o).getIntValue("num");
        }
        assertEquals(10, gifts);
        award.dismiss();
        LotteryTest.click(box.findViewById(R.id.prizeCallBoxOpen1));
        // String.valueOf turns a missing toast into "null" instead of throwing, so the wait keeps
        // polling until the refusal shows.
        assertNotNull(AppRun.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not enough energy") ? 1 : null));

        assertShows(box, R.id.prizeCallBoxGift, PrizeCallGiftDialog.class, "Castle");
        // A record row reads the user's nick followed directly by the room's assistance string.
        assertShows(box, R.id.prizeCallBoxRecord, PrizeCallRecordDialog.class, alice.user.getString("nick") + room.getString(R.string.assistance));
        assertShows(box, R.id.prizeCallBoxRank, PrizeCallRankDialog.class, alice.user.getString("nick"));
        LotteryTest.click(box.findViewById(R.id.prizeCallBoxRule));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The box is closed so the exchange check runs on a freshly opened box that loads its
        // state again.
        box.dismiss();

        CallBoxDialog again = openBoxAgain(room);
        View exchange = again.findViewById(R.id.prizeIvCallExchange);
        // The exchange button only has to become visible; the wait covers the box loading the
        // stones left by the openings.
        assertNotNull(AppRun.await(() -> exchange.getVisibility() == View.VISIBLE ? 1 : null));
        LotteryTest.click(exchange);
        // Confirms the exchange in the dialog the exchange button opened, which is the latest one
        // shown.
        LotteryTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.prizeIvEnergyConfig));
        TextView energy = again.findViewById(R.id.prizeTvEnergyCount);
        // Energy goes from 0 back to 10 once the stones are exchanged.
        assertNotNull(AppRun.await(() -> "10".equals(energy.getText().toString()) ? 1 : null));
        assertEquals(room.getString(R.string.exchange_gold_success), ShadowToast.getTextOfLatestToast());
        // The server reports nothing left to exchange after the stones are spent.
        assertEquals(0, AppRun.server().call("/live-play/playPolymeric/getExchangeValue", alice));
    }

    /** Taps the room's call button (shown as the room's call box is on): the call dialog. */
    private static CallDialog openCall(RoomActivity room) throws InterruptedException {
        // The call button lives in the room module's layout, hence that module's R rather than
        // this package's.
        View button = room.findViewById(com.jaldavia.room.R.id.room_btn_call);
        assertEquals(View.VISIBLE, button.getVisibility());
        LotteryTest.click(button);
        return latest(CallDialog.class);
    }

    /**
     * Always goes through the call dialog, because the box opens only from its open-box button.
     */
    private static CallBoxDialog openBoxAgain(RoomActivity room) throws InterruptedException {
        CallDialog call = openCall(room);
        LotteryTest.click(call.findViewById(R.id.prizeCallOpenBox));
        return latest(CallBoxDialog.class);
    }

    /** Taps a button of the box: the dialog it opens comes to show the text. */
    private static void assertShows(Dialog box, int button, Class<? extends Dialog> type, String text) throws InterruptedException {
        LotteryTest.click(box.findViewById(button));
        Dialog shown = latest(type);
        assertNotNull(text, AppRun.await(() -> AppRun.texts(shown.getWindow().getDecorView()).contains(text) ? 1 : null));
        shown.dismiss();
    }

    /** The last shown dialog of the type (a guide may show over it). */
    private static <D extends Dialog> D latest(Class<D> type) throws InterruptedException {
        // Walks every dialog Robolectric has seen and keeps the last one that is of the type and
        // still showing. A guide shown later does not hide it, and null keeps the wait polling.
        return AppRun.await(() -> {
            D found = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found = type.cast(d);
                }
            }
            return found;
        });
    }
}
