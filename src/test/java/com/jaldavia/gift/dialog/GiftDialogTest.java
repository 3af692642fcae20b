package com.jaldavia.gift.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.CoreUtils;
import com.jaldavia.core.service.SC;
import com.jaldavia.gift.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.gift.api.GiftOptions;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.room.OtherUser;
import com.jaldavia.room.RoomActivity;
import com.jaldavia.room.RoomRun;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.session.IRoomSession;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The room's gift dialog, opened as RoomActivity.sendGift opens it, in a room whose seats the room's IM has filled:
 * the count, the receivers on the seats, and the balance the server checks.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {

    /**
     * Static so that the subscriber method and the test's lambdas share one value. It is set only
     * by onNeedRecharge, and it keeps its last tip between sends until it is reset.
     */
    private static String refused;

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * Called only after CoreUtils.register(this). Because it runs on the main thread, refused
     * stays unset until the main looper runs, which AppRun.await is relied on to do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRecharge(GiftEvent.OnNeedRecharge event) {
        refused = event.getTip();
    }

    /**
     * A seat built the way the room's IM fills it: the account's uid as a string, its nick, and
     * the seat key. The test uses key -1 for the host's seat.
     */
    private static ChairPlayer seat(int key, StandInServer.Account a) {
        IMChatRoomMember member = new IMChatRoomMember();
        member.setAccount(String.valueOf(a.uid));
        member.setNick(a.user.getString("nick"));
        ChairPlayer.RoomQueue queue = new ChairPlayer.RoomQueue();
        queue.setMember(member);
        ChairPlayer player = new ChairPlayer();
        player.setKey(key);
        player.setRoomQueue(queue);
        return player;
    }

    @Test
    public void sendsTheCountToTheSeatsPickedAndTheServerChecksTheBalance() throws Exception {
        StandInServer.Account host = AppRun.server().register("host", "secret", "Host");
        StandInServer.Account singer = AppRun.server().register("singer", "secret", "Singer");
        StandInServer.Account me = AppRun.login("fan");
        // Only 100 gold, so the first send below (200 gold) has to fail.
        me.wallet.put("goldNum", 100);
        IRoomSession room = CoreManager.getCore(IRoomService.class).getRoomSession();
        room.getRoomInfo().setRoomId(7);
        room.getRoomInfo().setUid(host.uid);
        List<ChairPlayer> seats = new ArrayList<>();
        seats.add(seat(-1, host));
        seats.add(seat(0, singer));
        // The seats must be in the session before the dialog opens, since it lists the receivers
        // from them.
        room.getChairsInfo().setChairBeans(seats);
        CoreUtils.register(this);
        // the gift list the app asks for at the login
        AppRun.await(() -> !CoreManager.getCore(IGiftCore.class).getGiftInfosByType(2).isEmpty());

        // A bare AppCompatActivity is enough to host the dialog.
        Activity roomActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SC.get(IGiftModuleSvr.class).showGiftDialog(roomActivity, new GiftOptions());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the balance: the server's gold
        View gold = dialog.findViewById(R.id.gift_tv_gold);
        // The balance arrives from the server after the dialog shows, so it is awaited before the
        // assert.
        AppRun.await(() -> AppRun.texts(gold).equals("[Gold: 100]"));
        assertEquals("[Gold: 100]", AppRun.texts(gold));
        RecyclerView mics = dialog.findViewById(R.id.gift_rv_mic_player);
        // One row per seat: the host's and the singer's.
        AppRun.await(() -> mics.getChildCount() == 2);
        // receivers: the host's seat is picked first; the last picked one can't be dropped; then the singer too
        AppRun.tap(mics.getChildAt(0));
        AppRun.tap(mics.getChildAt(1));
        // the count: 10 from the number list
        AppRun.tap(dialog.findViewById(R.id.gift_number_text));
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.number_10));
        assertEquals("[10]", AppRun.texts(dialog.findViewById(R.id.gift_number_text)));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame

        // the first gift (10 gold) x 10 x 2 receivers is more than 100: refused with the server's message
        AppRun.tap(dialog.findViewById(R.id.gift_tv_send));
        AppRun.await(() -> refused);
        assertEquals("Not enough gold coins", refused);
        // A refused send leaves the wallet as it was.
        assertEquals(100, me.wallet.getIntValue("goldNum"));

        me.wallet.put("goldNum", 500);
        // A new frame is needed again, or the second tap on send is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(dialog.findViewById(R.id.gift_tv_send));
        AppRun.await(() -> me.wallet.getIntValue("goldNum") != 500);
        // 500 - 10 gold x 10 x 2 receivers = 300.
        assertEquals(300, me.wallet.getIntValue("goldNum"));
    }

    @Test
    public void opensABoxForASeatFromTheBoxTab() throws Exception {
        StandInServer.Account me = AppRun.login("opener");
        // 150 gold pays for one 100-gold box and leaves 50, which is less than a second box.
        me.wallet.put("goldNum", 150);
        OtherUser bob = new OtherUser("bob");
        RoomActivity room = RoomRun.withUserOnSeat(me, bob, 1);
        CoreUtils.register(this);
        // bob's seat's menu: send a gift; the dialog's box tab lists the server's boxes
        AppRun.tap(RoomRun.seat(room, 1));
        RoomRun.tap(room.getString(com.jaldavia.room.R.string.button_item_send_gift));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The box tab's list is read from the sendable gifts, so they must have loaded before the
        // tab is picked.
        AppRun.await(() -> !CoreManager.getCore(IGiftService.class).getGiftSession().getSendableGifts().isEmpty());
        AppRun.tap(dialog.findViewById(R.id.gift_rb_box_tab));
        View gifts = dialog.findViewById(R.id.gift_rv_view);
        assertTrue(AppRun.await(() -> RoomRun.shows(gifts, "[Lucky box]") && RoomRun.shows(gifts, "[Golden box]")));

        // the first box (100 gold) opened for bob: paid, its effect played, its line in the room's talk and told to bob
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(dialog.findViewById(R.id.gift_tv_send));
        SVGAImageView boxEffect = room.findViewById(R.id.svga_box_imageview);
        assertTrue(AppRun.await(() -> boxEffect.getDrawable() != null));
        // 150 - 100 = 50.
        assertEquals(50, me.wallet.getIntValue("goldNum"));
        View talk = room.findViewById(com.jaldavia.room.R.id.room_talk_recycler);
        assertTrue(AppRun.await(() -> RoomRun.shows(talk, "Lucky box") && RoomRun.shows(talk, "bob")));
        assertTrue(AppRun.await(() -> bob.pushed.stream().anyMatch(push -> String.valueOf(push.getJSONObject("req_data").get("custom")).contains("\"first\":36"))));

        // a second one is more than the 50 gold left: refused, the user asked to recharge
        refused = null;
        AppRun.tap(RoomRun.seat(room, 1));
        // Opened again from the seat's menu; the new dialog is the latest one.
        RoomRun.tap(room.getString(com.jaldavia.room.R.string.button_item_send_gift));
        Dialog again = ShadowDialog.getLatestDialog();
        AppRun.tap(again.findViewById(R.id.gift_rb_box_tab));
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(again.findViewById(R.id.gift_tv_send));
        assertEquals("Not enough gold coins", AppRun.await(() -> refused));
        // Unchanged after the refusal.
        assertEquals(50, me.wallet.getIntValue("goldNum"));
    }
}
