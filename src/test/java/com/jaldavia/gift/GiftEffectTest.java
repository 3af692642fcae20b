package com.jaldavia.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;

import com.dalvenix.core.CoreUtils;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.room.OtherUser;
import com.jaldavia.room.RoomActivity;
import com.jaldavia.room.RoomRun;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.room.IRoomService;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import server.StandInServer;

/** Gifts the room's IM delivers (ConnectService's gift notices): the effects they queue and the room's gift records. */
@RunWith(RobolectricTestRunner.class)
public class GiftEffectTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** A gift notice as the room's IM delivers it: a sender gives count of a gift to the target. */
    private static void giftArrives(StandInServer.Account from, StandInServer.Account to, String gift, int goldPrice, int count) {
        MultiGiftReceiveInfo info = new MultiGiftReceiveInfo();
        info.setUid(from.uid);
        info.setNick(from.user.getString("nick"));
        info.setTargetUid(to.uid);
        info.setTargetNick(to.user.getString("nick"));
        info.setGiftId(2);
        info.setGiftName(gift);
        info.setGoldPrice(goldPrice);
        info.setGiftNum(count);
        info.setGiftPic("gift/2.png");
        MultiGiftAttachment attachment = new MultiGiftAttachment(3, 31);
        attachment.setMultiGiftAttachment(info);
        RoomMessage message = new RoomMessage();
        message.setAttachment(attachment);
        CoreUtils.send(new ConnectEvent.OnGiftMultiMsg(message));
    }

    @Test
    public void playsTheQueuedEffectsOneAfterTheOther() throws Exception {
        StandInServer.Account host = AppRun.server().register("host", "secret", "Host");
        StandInServer.Account me = AppRun.login("watcher");
        CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().setUid(host.uid);
        Activity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the room's gift layer, as RoomActivity creates it
        View giftView = SC.get(IGiftModuleSvr.class).createGiftView(room, null);
        ((ViewGroup) room.findViewById(android.R.id.content)).addView(giftView);
        GiftEffectView effects = giftView.findViewById(R.id.gift_effect_view);

        giftArrives(me, host, "Yacht", 1000, 1);
        assertTrue(effects.isPlaying());
        // the second waits for the first one's end (the SVGA stand-in's animation), then plays
        giftArrives(me, host, "Yacht", 1000, 2);
        assertTrue(effects.isPlaying());
        assertTrue(AppRun.await(() -> !effects.isPlaying()));
        assertEquals(View.GONE, effects.findViewById(R.id.svga_iv_all_imageview).getVisibility());
    }

    @Test
    public void listsTheRoomsGiftRecords() throws Exception {
        StandInServer.Account host = AppRun.server().register("owner", "secret", "Owner");
        StandInServer.Account me = AppRun.login("giver");
        Activity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        giftArrives(me, host, "Rose", 10, 3);

        SC.get(IGiftModuleSvr.class).showGiftRecordDialog(room);
        Dialog records = ShadowDialog.getLatestDialog();
        String shown = AppRun.await(() -> {
            String texts = AppRun.texts(records.getWindow().getDecorView());
            return texts.contains("[Rose]") ? texts : null;
        });
        assertTrue(shown, shown.contains("[Rose][giver][X3][Owner]"));
    }

    @Test
    public void anotherUsersGiftToOneSeatPlaysAndIsRecorded() throws Exception {
        StandInServer.Account me = AppRun.login("seated");
        OtherUser bob = new OtherUser("bob");
        bob.account.wallet.put("goldNum", 1000);
        RoomActivity room = RoomRun.withUserOnSeat(me, bob, 1);
        long roomId = CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId();
        // bob gives the owner's seat a yacht, and his app tells the room of it as GiftManager does (3/31)
        JSONObject custom = new JSONObject();
        custom.put("first", 3);
        custom.put("second", 31);
        custom.put("data", Collections.singletonMap("multiGift", bob.call("/v2/gift/sendGift", "targetUid",
                String.valueOf(me.uid), "giftId", "2", "giftNum", "1", "roomId", String.valueOf(roomId))));
        bob.send("sendMessage", "room_id", roomId, "custom", custom.toJSONString());

        // its effect's movie played on the gift layer
        SVGAImageView effect = room.findViewById(R.id.svga_iv_all_imageview);
        assertTrue(AppRun.await(() -> effect.getDrawable() != null));
        AppRun.tap(room.findViewById(com.jaldavia.room.R.id.room_gift_record));
        Dialog records = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.await(() -> RoomRun.shows(records.getWindow().getDecorView(), "[Yacht][bob][X1][seated]")));
    }
}
