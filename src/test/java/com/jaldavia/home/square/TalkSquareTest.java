/*
 * Logs a user in, opens the main screen and waits until the server records that user in
 * squareEntered, then opens the square screen on its own. It sends a line and checks it twice: in
 * a list row on screen and as the first entry of the server's lobby chat history. With the wallet
 * set to 150 gold, it sends a headline through the top view's dialog, waits for it in the top
 * content view, and expects 50 gold left, so the headline took 100.
 */
package com.jaldavia.home.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.home.square.talk.HomeSquareSendDialog;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TalkSquareTest {

    /**
     * AppRun.server() sets the bells.server and bells.im properties, which the application reads
     * when it starts, so this runs before any activity is built.
     */
    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void sendsALineToTheTalkSquareAndSeesItListed() throws Exception {
        StandInServer.Account me = AppRun.login("tia");
        // the main screen enters the square room once the room socket is logged in
        Robolectric.buildActivity(MainActivity.class).setup();
        // AppRun.await treats a false Boolean as not yet met and returns null after 30 s. Its
        // result is unchecked here, so a timeout surfaces only in the later assertions.
        AppRun.await(() -> AppRun.server().squareEntered.containsKey(me.uid));
        // nothing in the app starts the square screen: opened as its start() does
        HomeSquareActivity square = Robolectric.buildActivity(HomeSquareActivity.class).setup().get();
        // The decor view is the whole window tree, which listRowShowing searches for a
        // RecyclerView row whose bracketed texts contain the line.
        View screen = square.getWindow().getDecorView();
        EditText input = square.findViewById(R.id.home_et_square_input);
        input.setText("hello square");
        AppRun.tap(square.findViewById(R.id.home_btn_square_send));

        assertNotNull(AppRun.await(() -> AppRun.listRowShowing(screen, "hello square")));
        // Only entry 0 of chatInfoVOS is read, so the sent line must come first in the history.
        JSONObject history = (JSONObject) AppRun.server().call("/make/friends/getLobbyChatInfo", me);
        assertEquals("hello square", history.getJSONArray("chatInfoVOS").getJSONObject(0).getString("content"));

        // the headline: its price in the send dialog, paid in gold; the line then stays on top of the square
        me.wallet.put("goldNum", 150);
        AppRun.tap(square.findViewById(R.id.home_ll_square_top));
        // getLatestDialog yields null until a dialog has been shown, so it is polled until the
        // tap's dialog appears.
        HomeSquareSendDialog dialog = (HomeSquareSendDialog) AppRun.await(ShadowDialog::getLatestDialog);
        ((EditText) dialog.findViewById(R.id.home_et_square_send_content)).setText("look at me");
        AppRun.tap(dialog.findViewById(R.id.home_tv_square_send));
        assertNotNull(AppRun.await(() -> "look at me".equals(
                ((TextView) square.findViewById(R.id.home_tv_square_top_content)).getText().toString())));
        // 150 gold before, 50 after: the headline cost 100.
        assertEquals(50, me.wallet.getIntValue("goldNum"));
    }
}
