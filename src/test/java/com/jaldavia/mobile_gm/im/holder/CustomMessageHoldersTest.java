/*
 * Registers a sender, logs the receiver in and opens the main screen on its message page once IM
 * is logged in. The sender then sends three custom IM messages, each with a JSON attachment. The
 * test waits for the conversation row whose text is the invitation's digest and taps it. It builds
 * the chat activity from the started intent, waits until the chat shows the invitation, and checks
 * that the other two messages' texts are shown as well.
 */
package com.jaldavia.mobile_gm.im.holder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Custom messages another user sends (gift, lottery, room invitation) show in the holders the main screen registered. */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageHoldersTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void giftLotteryAndInvitationShowInTheirHolders() throws Exception {
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "bob");
        StandInServer.Account alice = AppRun.login("alice");
        MainActivity main = AppRun.openMessages();
        // The three attachments differ in their first and second fields and their data; the gift's
        // data carries the sender's uid, name and count.
        AppRun.imSend(bob, alice.uid, "custom", "", "{\"first\":3,\"second\":31,\"data\":{\"uid\":\"" + bob.uid + "\",\"giftName\":\"rose\",\"giftNum\":2}}");
        AppRun.imSend(bob, alice.uid, "custom", "lucky draw tonight", "{\"first\":13,\"second\":131,\"data\":{}}");
        AppRun.imSend(bob, alice.uid, "custom", "", "{\"first\":20,\"second\":201,\"data\":{\"params\":\"" + bob.uid + "\"}}");

        // the conversation's digest is the invitation's; tapping it opens the chat
        View tab = main.getSupportFragmentManager().findFragmentByTag("MsgFragment").getView();
        // AppRun.texts wraps each TextView's text in brackets, so this matches a row showing that
        // digest as one whole text.
        View row = AppRun.await(() -> AppRun.listRowShowing(tab, "[home msg room invite]"));
        AppRun.tap(row);
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(P2PMessageActivity.class, open).setup().get();

        // The whole bracketed text is returned only once the invitation shows, so the later checks
        // run on a loaded chat.
        String shown = AppRun.await(() -> AppRun.texts(chat.getWindow().getDecorView()).contains("[home msg room invite]") ? AppRun.texts(chat.getWindow().getDecorView()) : null);
        System.out.println("the chat shows " + shown);
        assertTrue(shown.contains("[rose]"));
        // The gift's count of 2 is expected as its own text, x2.
        assertTrue(shown.contains("[x2]"));
        assertTrue(shown.contains("[lucky draw tonight]"));
    }
}
