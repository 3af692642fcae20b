package com.jaldavia.gift.magic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.core.service.SC;
import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.gift.api.GiftOptions;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.session.IRoomSession;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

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
        StandInServer.Account host = AppRun.server().register("host", "secret", "Host");
        StandInServer.Account me = AppRun.login("magician");
        me.wallet.put("goldNum", 100);
        IRoomSession room = CoreManager.getCore(IRoomService.class).getRoomSession();
        room.getRoomInfo().setRoomId(9);
        room.getRoomInfo().setUid(host.uid);
        IMChatRoomMember member = new IMChatRoomMember();
        member.setAccount(String.valueOf(host.uid));
        member.setNick("Host");
        ChairPlayer.RoomQueue queue = new ChairPlayer.RoomQueue();
        queue.setMember(member);
        ChairPlayer seat = new ChairPlayer();
        seat.setKey(-1);
        seat.setRoomQueue(queue);
        room.getChairsInfo().setChairBeans(Collections.singletonList(seat));
        AppRun.await(() -> !CoreManager.getCore(IGiftCore.class).getGiftInfosByType(10).isEmpty());
        // the room screen with its gift layer, which shows the magic dialog
        Activity roomActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ((ViewGroup) roomActivity.findViewById(android.R.id.content))
                .addView(SC.get(IGiftModuleSvr.class).createGiftView(roomActivity, null));

        GiftOptions magicTab = new GiftOptions();
        magicTab.setCount(3);
        SC.get(IGiftModuleSvr.class).showGiftDialog(roomActivity, magicTab);
        Dialog gifts = ShadowDialog.getLatestDialog();
        RecyclerView mics = gifts.findViewById(R.id.gift_rv_mic_player);
        AppRun.await(() -> mics.getChildCount() == 1);
        mics.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gifts.findViewById(R.id.gift_tv_send).performClick();

        Dialog magic = AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof GiftMagicDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals(50, me.wallet.getIntValue("goldNum"));
        magic.findViewById(R.id.gift_ll_magic_punish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        magic.findViewById(R.id.gift_tv_magic_config).performClick();
        // the play the server keeps for the gift sent: punish (3)
        assertEquals(3, (int) AppRun.await(() -> AppRun.server().giftsSent.get(0).getInteger("magicId")));
    }
}
