/*
 * Checks that the wallet page shows the balances set on the server's account record: 120 gold and
 * 35 diamonds, shown with one decimal as 120.0 and 35.0.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void showsTheServersBalances() throws Exception {
        StandInServer.Account account = AppRun.login("walt");
        account.wallet.put("goldNum", 120);
        account.wallet.put("diamondNum", 35);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The balances arrive asynchronously, so the gold label is polled first; once it is set,
        // the diamond label is expected to be filled too.
        AppRun.await(() -> "120.0".equals(wallet.tvWalletGoldNum.getText().toString()));
        assertEquals("35.0", wallet.tvWalletDiamondNum.getText().toString());
    }
}
