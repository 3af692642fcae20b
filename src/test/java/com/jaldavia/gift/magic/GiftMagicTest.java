package com.jaldavia.gift.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.core.service.SC;
import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.gift.api.GiftOptions;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.room.OtherUser;
import com.jaldavia.room.RoomActivity;
import com.jaldavia.room.RoomRun;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** A magic gift sent from the gift dialog's magic tab in a room: the send answer opens the magic dialog, whose play is given away. */
@RunWith(RobolectricTestRunner.class)
public class GiftMagicTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void theSenderChoosesTheMagicGiftsPlay() throws Exception {
        OtherUser host = new OtherUser("host");
        // The host opens the room through the server's API, so the room exists before the magician
        // logs in.
        host.call("/live-room/room/openRoom", "title", "Host's room", "type", "3", "tagId", "1", "password", "");
        host.send("newsEnterChatRoom", "room_uid", host.account.uid);
        StandInServer.Account me = AppRun.login("magician");
        me.wallet.put("goldNum", 100);
        // The dialog is opened only after the gifts of type 10 have arrived from the login.
        AppRun.await(() -> !CoreManager.getCore(IGiftCore.class).getGiftInfosByType(10).isEmpty());
        // the room screen, with its gift layer, which shows the magic dialog; the host on the owner's seat
        RoomActivity roomActivity = RoomRun.enter(host.account.uid);

        GiftOptions magicTab = new GiftOptions();
        // Tab type 3 opens the dialog on the magic tab.
        magicTab.setTabType(3);
        SC.get(IGiftModuleSvr.class).showGiftDialog(roomActivity, magicTab);
        Dialog gifts = ShadowDialog.getLatestDialog();
        RecyclerView mics = gifts.findViewById(R.id.gift_rv_mic_player);
        // Only the host is on a seat, so there is one receiver row.
        AppRun.await(() -> mics.getChildCount() == 1);
        AppRun.tap(mics.getChildAt(0));
        // A frame between the seat tap and the send tap, since one click is taken per frame.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(gifts.findViewById(R.id.gift_tv_send));

        // Waits until the send answer has opened the magic dialog; the await returns that dialog.
        Dialog magic = AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof GiftMagicDialog ? ShadowDialog.getLatestDialog() : null);
        // 100 - 50 for the magic gift = 50.
        assertEquals(50, me.wallet.getIntValue("goldNum"));
        AppRun.tap(magic.findViewById(R.id.gift_ll_magic_punish));
        // One click per frame, again, before the config tap.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(magic.findViewById(R.id.gift_tv_magic_config));
        // the play the server keeps for the gift sent: punish (3)
        assertEquals(3, (int) AppRun.await(() -> AppRun.server().giftsSent.get(0).getInteger("magicId")));
        // the play the server tells the room of shows in the room's talk
        View talk = roomActivity.findViewById(com.jaldavia.room.R.id.room_talk_recycler);
        assertTrue(AppRun.await(() -> RoomRun.shows(talk, "Punish")));
    }
}
