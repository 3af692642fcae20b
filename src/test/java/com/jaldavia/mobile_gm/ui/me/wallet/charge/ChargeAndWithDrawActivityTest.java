/*
 * Drives a gold charge end to end under Robolectric against the server that AppRun runs in
 * process. The wallet opens the charge page, whose product list is read back, and a failed store
 * launch leaves the balance alone. Charge pages built later report a purchase token saved in
 * SpUtils. The server refuses that token until its paidPurchases set holds it; then it credits the
 * product's gold and the app clears the saved token. Finally the bills screen, reached from the
 * wallet's toolbar, must list the credited charge with its channel. Only one test runs here,
 * because ButterKnife re-enables clicks through a handler on the first test's main looper.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.jaldavia.core.BellsCore;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.bills.activity.NewBillActivity;
import com.jaldavia.mobile_gm.ui.me.wallet.activity.WalletActivity;

import java.time.Duration;

import com.pelridor.xchat_framework.util.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChargeAndWithDrawActivityTest {

    // one test per class here: ButterKnife re-enables clicks through a handler on the first test's main looper

    @BeforeClass
    public static void startServer() {
        // Called once for the class, so the server is in place before the test logs in and before
        // any screen sends requests.
        AppRun.server();
    }

    @Test
    public void listsTheProductsCreditsNothingUnpaidAndBillsAPaidCharge() throws Exception {
        StandInServer.Account account = AppRun.login("carl");
        // A balance of 10 gold makes every later balance check show whether anything was credited:
        // unchanged means 10, one credit of 300 means 310.
        account.wallet.put("goldNum", 10);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppRun.tap(wallet.findViewById(R.id.rl_wallet_gold));
        ChargeAndWithDrawActivity charge = Robolectric.buildActivity(ChargeAndWithDrawActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The adapter is set only after the server answers with the products; the extra second on
        // the main looper lets the rows lay out before their texts are read.
        AppRun.await(() -> charge.userLvChargeGold.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[60 gold][$1][300 gold][$5][1200 gold][$20]", AppRun.texts(charge.userLvChargeGold));

        // Row 1 is the second product, 300 gold for $5, and choosing it sets the pay button's
        // label.
        AppRun.tap(charge.userLvChargeGold.getChildAt(1));
        assertEquals("Pay $5", charge.userBtnConfig.getText().toString());
        AppRun.tap(charge.userBtnConfig);
        AppRun.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The store purchase cannot start in the test, so it fails with code 3, and no gold is
        // credited.
        assertEquals("launch pay failed:3", ShadowToast.getTextOfLatestToast());
        assertEquals(10, account.wallet.getDoubleValue("goldNum"), 0);

        // the purchase token of order 1, kept as the app keeps it after the store's answer, is refused while unpaid
        SpUtils.put(BellsCore.appContext, "googleVerify_PurchaseToken" + account.uid, "token-1");
        // The saved token and charge record id are under keys suffixed with the uid, so they
        // belong to this account; a fresh charge page finds them and reports the order.
        SpUtils.put(BellsCore.appContext, "googleVerify_ChargeRecordId" + account.uid, "1");
        Robolectric.buildActivity(ChargeAndWithDrawActivity.class).setup();
        AppRun.await(() -> "订单上报失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, account.wallet.getDoubleValue("goldNum"), 0);

        // only this test's own call marks it paid: then the order credits its gold, once
        AppRun.server().paidPurchases.add("token-1");
        // This page reports the same token again, now marked paid, and the server credits 10 + 300
        // = 310 gold.
        ChargeAndWithDrawActivity paid = Robolectric.buildActivity(ChargeAndWithDrawActivity.class).setup().get();
        AppRun.await(() -> "Gold: 310.0".equals(paid.tvRechargeGold.getText().toString()));
        assertEquals(310, account.wallet.getDoubleValue("goldNum"), 0);
        // An empty default read back shows that the saved token was removed after the credit, so
        // the order is not reported a second time.
        assertEquals("", SpUtils.get(BellsCore.appContext, "googleVerify_PurchaseToken" + account.uid, ""));

        // the bills: the wallet's record title, the charge records, today's charge with its gold and channel
        ViewGroup toolbar = wallet.findViewById(R.id.toolbar);
        // Child 3 of the toolbar is the view whose tap starts the bills screen, taken from the
        // wallet's next started intent.
        AppRun.tap(toolbar.getChildAt(3));
        NewBillActivity bills = Robolectric.buildActivity(NewBillActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        AppRun.tap(bills.findViewById(R.id.rl_recharge_record));
        shadowOf(Looper.getMainLooper()).idle();
        // The records arrive asynchronously: each try idles the main looper 100 ms and returns the
        // screen's texts only once they name the google channel, otherwise null so the wait goes
        // on.
        String records = AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String texts = AppRun.texts(bills.getWindow().getDecorView());
            return texts.contains("google") ? texts : null;
        });
        // Today's charge shows the product's 300 gold as +300.0 with its record title, then its
        // channel.
        assertTrue(records, records.contains("[+300.0gift expend gold][google]"));
    }
}
