/*
 * Exercises a private chat end to end. bob is registered and sends alice a text through the IM
 * calls. The message tab's row showing "[hello alice]" is tapped, and P2PMessageActivity is built
 * from the started intent. In the chat, alice types a text, adds the first emoji from the picker's
 * grid, waits five looper seconds and sends. The test then pulls bob's messages and checks their
 * content and sender. Finally it sends a back key to ImKeyBoard and waits for the sent text to
 * show in brackets.
 */
package com.netease.nim.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A private chat: opened from the message tab, a text with an emoji typed on ImKeyBoard reaches the other user. */
@RunWith(RobolectricTestRunner.class)
public class ImKeyBoardTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void sendsTextAndEmojiToTheOtherUser() throws Exception {
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "bob");
        StandInServer.Account alice = AppRun.login("alice");
        MainActivity main = AppRun.openMessages();
        AppRun.imSend(bob, alice.uid, "text", "hello alice", null);

        // tap bob's conversation in the message tab
        View tab = main.getSupportFragmentManager().findFragmentByTag("MsgFragment").getView();
        // listRowShowing gives null until a row showing the text exists, so the wait lasts until
        // bob's conversation is listed.
        View row = AppRun.await(() -> AppRun.listRowShowing(tab, "[hello alice]"));
        AppRun.tap(row);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), open.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(P2PMessageActivity.class, open).setup().get();
        assertNotNull(AppRun.await(() -> AppRun.texts(chat.getWindow().getDecorView()).contains("[hello alice]")));

        // type a text, pick an emoji from the keyboard's emoji panel, send
        EditText edit = chat.findViewById(R.id.editTextMessage);
        edit.setText("hi bob ");
        // Putting the cursor at the end makes the picked emoji land after "hi bob ".
        edit.setSelection(edit.length());
        AppRun.tap(chat.findViewById(R.id.rb_emoji));
        GridView emojis = AppRun.await(() -> gridIn(chat.findViewById(R.id.emoticon_picker_view)));
        // A null view with position 0 and id 0 fires the grid's item click for its first emoji.
        emojis.performItemClick(null, 0, 0);
        // Keeps the box text as it is before sending, so it can be compared with what bob
        // receives.
        String typed = edit.getText().toString();
        // the keyboard refuses sends closer than its interval after the (emulated) device start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppRun.tap(chat.findViewById(R.id.buttonSendMessage));

        // Pulls bob's inbox on each poll and returns the first message.
        JSONObject received = AppRun.await(() -> {
            try {
                JSONArray msgs = ((JSONObject) AppRun.imCall(bob, "/nim/msg/pull")).getJSONArray("msgs");
                // An empty inbox gives null, which keeps await polling.
                return msgs.isEmpty() ? null : msgs.getJSONObject(0);
            } catch (java.io.IOException e) {
                // Wraps the IOException unchecked so it can leave the lambda.
                throw new java.io.UncheckedIOException(e);
            }
        });
        System.out.println("bob received " + received);
        assertEquals(typed, received.getString("content"));
        // The emoji is appended as one surrogate pair, two UTF-16 chars, after "hi bob ".
        assertEquals("hi bob \uD83D\uDE03", typed);
        assertEquals(String.valueOf(alice.uid), received.getString("from"));
        // back closes the emoji panel; the chat shows the sent message
        AppRun.findAll(chat.getWindow().getDecorView(), ImKeyBoard.class).get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(AppRun.await(() -> AppRun.texts(chat.getWindow().getDecorView()).contains("[" + typed + "]")));
    }

    private static GridView gridIn(ViewGroup picker) {
        // The picker is empty until it builds its content, so this gives null until then. It
        // assumes the first child is the GridView.
        return picker.getChildCount() > 0 ? (GridView) picker.getChildAt(0) : null;
    }
}
