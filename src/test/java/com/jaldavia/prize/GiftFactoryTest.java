/*
 * Opens the gift factory through the JavaScript bridge of the web page, as the page itself would.
 * Five travels begun through the API supply the chips. The first merge takes the chip label from
 * "碎片：5" to "碎片：2" and adds the gift to the bag. A second merge, short of chips, is refused with
 * the server's toast. The merge record dialog is then checked for the gift. Views are found by
 * their exact text through the two helpers at the end.
 */
package com.jaldavia.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.ui.web.JSInterface;
import com.jaldavia.prize.travel.dialog.giftfactory.GiftFactoryDialog;
import com.jaldavia.prize.travel.dialog.giftfactory.MergeRecordDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The gift factory a web page opens: the chips of 5 travels and 100 gold merged into a gift of the bag; a second merge
 * short of chips refused with the server's message; the merge record.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftFactoryTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void mergesChipsIntoAGift() throws Exception {
        StandInServer.Account alice = AppRun.login("alice");
        alice.wallet.put("goldNum", 1000);
        // The travels are bought on the server directly, without the app, so the factory opens
        // with 5 chips.
        AppRun.server().call("/live-play/sweetTravel/beginTravel", alice, "num", "5", "roomId", "1");
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent().putExtra("url", AppRun.server().url() + "/activity/workshop.html")).setup().get();
        // Takes the bridge object the web view registered under "androidJsObj" and calls its
        // method directly, standing in for the page's script.
        JSInterface js = (JSInterface) shadowOf((WebView) web.findViewById(com.jaldavia.app.R.id.webview)).getJavascriptInterface("androidJsObj");
        js.higoGiftFactory();
        GiftFactoryDialog factory = AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof GiftFactoryDialog
                ? (GiftFactoryDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull(AppRun.await(() -> shows(factory, "碎片：5") && shows(factory, "Crystal shoe") ? 1 : null));

        LotteryTest.click(textView(factory, "合成"));
        // The label going from 5 to 2 shows that one merge used 3 chips.
        assertNotNull(AppRun.await(() -> shows(factory, "碎片：2") ? 1 : null));
        assertEquals("合成成功", ShadowToast.getTextOfLatestToast());
        // Gold falls from 1000 to 800 across the travels and the merge together.
        assertEquals(800, alice.wallet.getIntValue("goldNum"));
        assertEquals("Crystal shoe", alice.items.getJSONArray("gift").getJSONObject(0).getString("itemName"));

        LotteryTest.click(textView(factory, "合成"));
        // With 2 chips left the same button is refused; the text comes from the server's answer.
        assertNotNull(AppRun.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not enough chips") ? 1 : null));

        LotteryTest.click(textView(factory, "合成记录"));
        Dialog record = ShadowDialog.getLatestDialog();
        // Checked by exact class, so a subclass or another dialog shown last would fail here.
        assertEquals(MergeRecordDialog.class, record.getClass());
        assertNotNull(AppRun.await(() -> shows(record, "Crystal shoe") ? 1 : null));
    }

    private static boolean shows(Dialog dialog, String text) {
        // AppRun.texts writes each view's text in brackets, as in "[Bobby  ID:100001]". Wrapping
        // the text the same way matches a whole view, so "碎片：5" does not match "碎片：50".
        return AppRun.texts(dialog.getWindow().getDecorView()).contains("[" + text + "]");
    }

    private static TextView textView(Dialog dialog, String text) {
        // Gives the first TextView whose whole text equals the string, or null when there is none;
        // clicking that null fails the test.
        for (TextView view : AppRun.findAll(dialog.getWindow().getDecorView(), TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }
}
