/*
 * Opens the gift dialog from a chat's gift action in a one-to-one session with a registered user
 * and sends the gift it starts on. It then checks the server-held wallet to see that 10 gold was
 * taken and that the dialog closed.
 */
package com.jaldavia.gift.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.im.actions.GiftAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelridor.xchat_framework.common.Container;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GiftToUserTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void sendsAGiftFromTheChat() throws Exception {
        StandInServer.Account taker = AppRun.server().register("taker", "secret", "Taker");
        StandInServer.Account me = AppRun.login("giver");
        // 100 gold is enough for one send, and the drop to 90 below shows that the gift sent costs
        // 10.
        me.wallet.put("goldNum", 100);
        Activity chat = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the chat's input panel: its gift action, in the P2P session with the taker
        GiftAction action = new GiftAction();
        // The container ties the action to the chat activity and to the taker's uid as a P2P
        // session, so the gift goes to that user.
        action.setContainer(new Container(chat, String.valueOf(taker.uid), SessionTypeEnum.P2P, null));
        action.onClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.tap(dialog.findViewById(R.id.gift_tv_send));
        // Waiting for any change in goldNum first keeps the exact assertion from racing the
        // asynchronous send.
        AppRun.await(() -> me.wallet.getIntValue("goldNum") != 100);
        assertEquals(90, me.wallet.getIntValue("goldNum"));
        // sent as a private gift (a P2P message to the taker), which closes the dialog
        assertFalse(dialog.isShowing());
    }
}
