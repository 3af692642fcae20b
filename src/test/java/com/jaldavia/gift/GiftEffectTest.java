package com.jaldavia.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.dalvenix.core.CoreUtils;
import com.jaldavia.core.service.SC;
import com.jaldavia.gift.dialog.GiftDialog;
import com.jaldavia.gift.inapp.InAppGiftView;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.room.OtherUser;
import com.jaldavia.room.RoomActivity;
import com.jaldavia.room.RoomRun;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.room.IRoomService;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

import server.StandInServer;

/**
 * Gifts the room's IM delivers (ConnectService's gift notices): the effects they queue and the room's gift records; the
 * big gifts told to every user, shown on the main screen and in other rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftEffectTest {

    /**
     * Runs once before all tests, so the server exists before any test registers or logs in an
     * account.
     */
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
        // Every notice here uses gift id 2; only the name, price and count vary.
        info.setGiftId(2);
        info.setGiftName(gift);
        info.setGoldPrice(goldPrice);
        info.setGiftNum(count);
        info.setGiftPic("gift/2.png");
        // The same 3/31 pair the custom message carries when a user's app tells the room of a
        // gift.
        MultiGiftAttachment attachment = new MultiGiftAttachment(3, 31);
        attachment.setMultiGiftAttachment(info);
        RoomMessage message = new RoomMessage();
        message.setAttachment(attachment);
        // the sender, as the room's IM gives it
        IMChatRoomMember member = new IMChatRoomMember();
        member.setNick(from.user.getString("nick"));
        message.setImChatRoomMember(member);
        // The checks right after each call read the result at once, so they rely on this event
        // reaching the gift layer before send returns.
        CoreUtils.send(new ConnectEvent.OnGiftMultiMsg(message));
    }

    @Test
    public void playsTheQueuedEffectsOneAfterTheOther() throws Exception {
        StandInServer.Account host = AppRun.server().register("host", "secret", "Host");
        StandInServer.Account me = AppRun.login("watcher");
        CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().setUid(host.uid);
        // A bare activity hosts the gift layer, so only that layer reacts to the notices.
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
        // Both effects must end before the view stops playing; afterwards the SVGA view is hidden.
        assertTrue(AppRun.await(() -> !effects.isPlaying()));
        assertEquals(View.GONE, effects.findViewById(R.id.svga_iv_all_imageview).getVisibility());
    }

    @Test
    public void listsTheRoomsGiftRecordsWithTheTimeTheyWereSentAndASeatsGiftFromAnother() throws Exception {
        OtherUser bob = new OtherUser("bob");
        OtherUser carol = new OtherUser("carol");
        OtherUser dave = new OtherUser("dave");
        StandInServer.Account me = AppRun.login("giver");
        // Gold for the roses sent below.
        me.wallet.put("goldNum", 100);
        // the language the user picked in the settings (the function panel's items are named for it)
        SpUtils.put(BaseApp.appContext, "language", "en");
        // bob sits on seat 0, carol on 1, dave on 2; tapping seat 0 opens the menu whose send-gift
        // item opens the gift dialog with bob picked.
        RoomActivity room = RoomRun.withUserOnSeat(me, bob, 0);
        long roomId = CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId();
        RoomRun.takeSeat(room, me, carol, 1);
        RoomRun.takeSeat(room, me, dave, 2);
        AppRun.tap(RoomRun.seat(room, 0));
        AppRun.tapInDialog(room.getString(R.string.button_item_send_gift));

        // from the gift dialog, a rose to the seats picked (carol's added to bob's; dave's not), then one to all mics
        Dialog gifts = AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog ? ShadowDialog.getLatestDialog() : null);
        RecyclerView mics = gifts.findViewById(R.id.gift_rv_mic_player);
        // Waits for all three seats to show, then picks the second, carol's seat 1.
        AppRun.tap(AppRun.await(() -> mics.getChildCount() == 3 ? mics.getChildAt(1) : null));
        // Lets the pick settle on the main looper before Send is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(gifts.findViewById(R.id.gift_tv_send));
        View talk = room.findViewById(R.id.room_talk_recycler);
        // The first send must come back as a line in the talk before the second send.
        assertTrue(AppRun.await(() -> RoomRun.shows(talk, "gave bob")));
        AppRun.tap(gifts.findViewById(R.id.gift_tv_all_mic));
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(gifts.findViewById(R.id.gift_tv_send));
        // once the room has told the gifts back, the user closes the dialog: both lines in the talk, once each, under "All" and "gift"
        assertTrue(AppRun.await(() -> RoomRun.shows(talk, "gave all mics")));
        gifts.dismiss();
        AppRun.await(() -> true);
        AppRun.tap(room.findViewById(R.id.room_tv_talk_gift));
        // the room's notice and the two gift lines, once each
        assertTrue(RoomRun.shows(talk, "gave all mics"));
        // Three rows under the gift tab: the notice plus one per send, so the send to two seats
        // makes a single row.
        assertEquals(3, ((RecyclerView) talk).getAdapter().getItemCount());
        // Back to the all tab, where bob's line is looked for below.
        AppRun.tap(room.findViewById(R.id.room_tv_talk_all));
        // bob, on a seat, gives the owner a yacht, and his app tells the room of it as GiftManager does (3/31): its effect plays here, its line in the talk
        bob.account.wallet.put("goldNum", 1000);
        JSONObject custom = new JSONObject();
        custom.put("first", 3);
        custom.put("second", 31);
        // The server's answer to bob's send becomes the message data under multiGift, so the
        // effect here comes through the room's IM.
        custom.put("data", Collections.singletonMap("multiGift", bob.call("/v2/gift/sendGift", "targetUid",
                String.valueOf(me.uid), "giftId", "2", "giftNum", "1", "roomId", String.valueOf(roomId))));
        bob.send("sendMessage", "room_id", roomId, "custom", custom.toJSONString());
        SVGAImageView effect = room.findViewById(R.id.svga_iv_all_imageview);
        assertTrue(AppRun.await(() -> effect.getDrawable() != null));
        assertTrue(AppRun.await(() -> RoomRun.shows(talk, "gave giver")));

        AppRun.tap(room.findViewById(R.id.room_iv_function));
        AppRun.tapInDialog("Gift record");
        Dialog records = ShadowDialog.getLatestDialog();
        // Row of the send to all mics; its text views read gift, sender, count, target, time.
        View row = AppRun.await(() -> AppRun.listRowShowing(records.getWindow().getDecorView(), "[all mic]"));
        // sent today, with the time it was sent: just now (or a minute ago on a slow run)
        String shown = AppRun.texts(row);
        assertTrue(shown, shown.equals("[Rose][giver][X1][all mic][" + room.getString(R.string.str_right_now) + "]")
                || shown.equals("[Rose][giver][X1][all mic][" + room.getString(R.string.str_minutes_ago_format, 1) + "]"));
        // bob's yacht row names the giver as target; its time is not checked.
        assertTrue(AppRun.await(() -> AppRun.listRowShowing(records.getWindow().getDecorView(), "[Yacht][bob][X1][giver]")) != null);
    }

    @Test
    public void aGiftWorthTheAppAmountShowsItsEffectOnTheMainScreenAndInAnotherRoom() throws Exception {
        StandInServer.Account ann = AppRun.server().register("ann", "secret", "ann");
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "bob");
        StandInServer.Account carl = AppRun.server().register("carl", "secret", "carl");
        StandInServer.Account me = AppRun.login("viewer");
        AppRun.openRoom(ann, "ann's room", 1);
        AppRun.openRoom(carl, "carl's room", 1);
        String roomId = AppRun.server().rooms.get(ann.uid).getString("roomId");
        // Two sends of 100 yachts at 1000 gold cost 100000 each, the app amount, so 200000 pays
        // for both.
        bob.wallet.put("goldNum", 200000);

        // on the main screen: its in-app gift layer
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first gift is sent only after the server saw this user enter the square from the
        // main screen.
        AppRun.await(() -> AppRun.server().squareEntered.containsKey(me.uid));
        // The in-app gift layer is its own window, not part of the activity's content, so it is
        // looked up among the window manager's views; get() fails the test if none was added.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE))).getViews();
        SVGAImageView inApp = windows.stream().filter(w -> w instanceof InAppGiftView).findFirst().get().findViewById(R.id.svga_iv_all_imageview);
        // 100 yachts (1000 gold each) in ann's room
        AppRun.server().call("/v2/gift/sendGift", bob, "giftId", "2", "giftNum", "100", "targetUid", String.valueOf(ann.uid), "roomId", roomId);
        assertTrue(AppRun.await(() -> inApp.getDrawable() != null));

        // in carl's room: the room's gift layer
        RoomActivity room = RoomRun.enter(carl.uid);
        SVGAImageView inRoom = room.findViewById(R.id.svga_iv_all_imageview);
        AppRun.server().call("/v2/gift/sendGift", bob, "giftId", "2", "giftNum", "100", "targetUid", String.valueOf(ann.uid), "roomId", roomId);
        assertTrue(AppRun.await(() -> inRoom.getDrawable() != null));
    }
}
