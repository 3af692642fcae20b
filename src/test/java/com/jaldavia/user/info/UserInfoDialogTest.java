/*
 * Opens bob's user card as alice through the user module's showUserInfoDialog, on a bare
 * AppCompatActivity host. The card must show bob's nickname and his ID line. A tap on follow must
 * switch the follow button's background to the followed drawable. The message button must start a
 * chat activity for bob's uid and close the card.
 */
package com.jaldavia.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavia.app.R;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The user card a room seat or a list opens: the user's info, following them and starting a chat. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoDialogTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void cardShowsTheUserAndFollowsAndOpensAChat() throws Exception {
        AppRun.login("alice");
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "Bob");
        // The host gives the card a context and records the activity the message button starts.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SC.get(IUserModuleSvr.class).showUserInfoDialog(host, bob.uid);
        Dialog card = ShadowDialog.getLatestDialog();
        // Polls until the card's texts include Bob and returns them; the next assertion uses that
        // text as its message, so a failure prints everything the card showed.
        String texts = AppRun.await(() -> AppRun.texts(card.getWindow().getDecorView()).contains("Bob") ? AppRun.texts(card.getWindow().getDecorView()) : null);
        // The card labels the uid as ID: followed by the number, e.g. ID:42 for uid 42.
        assertTrue(texts, texts.contains("ID:" + bob.uid));

        AppRun.tap(card.findViewById(R.id.user_btn_dialog_attention));
        assertTrue(AppRun.await(() -> shadowOf(card.findViewById(R.id.user_btn_dialog_attention).getBackground()).getCreatedFromResId()
                == R.drawable.user_info_dialog_is_attention));

        // Runs whatever the main looper has queued before the message tap.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(card.findViewById(R.id.user_btn_dialog_message));
        // The chat is started from the host, with bob's uid as a string extra named account.
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(String.valueOf(bob.uid), chat.getStringExtra("account"));
        // The card must have closed itself after starting the chat.
        assertTrue(!card.isShowing());
    }
}
