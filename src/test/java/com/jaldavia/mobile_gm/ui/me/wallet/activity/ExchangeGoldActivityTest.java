/*
 * Checks exchanging diamonds for gold from the wallet. Starting from 10 gold and 50 diamonds, 20
 * diamonds buy 20 gold, which leaves 30 of each; a request for 31 is then refused with the
 * server's message, and both balances stay at 30. The wallet and the exchange page format the same
 * balance differently, as 50.0 and 50.00.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.activity;

import static org.junit.Assert.assertEquals;

import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeGoldActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void exchangesDiamondsForGoldAndRefusesMoreThanTheBalance() throws Exception {
        StandInServer.Account account = AppRun.login("ezra");
        account.wallet.put("goldNum", 10);
        account.wallet.put("diamondNum", 50);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The wallet loads its balances from the server, so the exchange page is opened only after
        // 50.0 is shown.
        AppRun.await(() -> "50.0".equals(wallet.tvWalletDiamondNum.getText().toString()));
        AppRun.tap(wallet.tvExchangeDiamond);
        ExchangeGoldActivity exchange = Robolectric.buildActivity(ExchangeGoldActivity.class,
                org.robolectric.Shadows.shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertEquals("50.00", exchange.diamondBalanceTextView.getText().toString());

        exchange.inputEditText.setText("20");
        // The result label follows the input one to one: 20 diamonds show 20.
        assertEquals("20", exchange.resultTextView.getText().toString());
        AppRun.tap(exchange.confirmButton);
        AppRun.await(() -> account.wallet.getDoubleValue("diamondNum") == 30);
        // After a successful exchange the result label resets to 0.
        AppRun.await(() -> "0".equals(exchange.resultTextView.getText().toString()));
        assertEquals(30, account.wallet.getDoubleValue("goldNum"), 0);

        // 31 is more than the 30 diamonds left.
        exchange.inputEditText.setText("31");
        AppRun.tap(exchange.confirmButton);
        AppRun.await(() -> "diamonds not enough".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("diamonds not enough", ShadowToast.getTextOfLatestToast());
        assertEquals(30, account.wallet.getDoubleValue("diamondNum"), 0);
        assertEquals(30, account.wallet.getDoubleValue("goldNum"), 0);
    }
}
