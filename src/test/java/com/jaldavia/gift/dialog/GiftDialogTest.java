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
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.ChairPlayer;
import com.jaldavia.service.api.room.session.IRoomSession;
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

    private static String refused;

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRecharge(GiftEvent.OnNeedRecharge event) {
        refused = event.getTip();
    }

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
        me.wallet.put("goldNum", 100);
        IRoomSession room = CoreManager.getCore(IRoomService.class).getRoomSession();
        room.getRoomInfo().setRoomId(7);
        room.getRoomInfo().setUid(host.uid);
        List<ChairPlayer> seats = new ArrayList<>();
        seats.add(seat(-1, host));
        seats.add(seat(0, singer));
        room.getChairsInfo().setChairBeans(seats);
        CoreUtils.register(this);
        // the gift list the app asks for at the login
        AppRun.await(() -> !CoreManager.getCore(IGiftCore.class).getGiftInfosByType(2).isEmpty());

        Activity roomActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SC.get(IGiftModuleSvr.class).showGiftDialog(roomActivity, new GiftOptions());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the balance: the server's gold
        View gold = dialog.findViewById(R.id.gift_tv_gold);
        AppRun.await(() -> AppRun.texts(gold).equals("[Gold: 100]"));
        assertEquals("[Gold: 100]", AppRun.texts(gold));
        RecyclerView mics = dialog.findViewById(R.id.gift_rv_mic_player);
        AppRun.await(() -> mics.getChildCount() == 2);
        // receivers: the host's seat is picked first; the last picked one can't be dropped; then the singer too
        mics.getChildAt(0).performClick();
        mics.getChildAt(1).performClick();
        // the count: 10 from the number list
        dialog.findViewById(R.id.gift_number_text).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.number_10).performClick();
        assertEquals("[10]", AppRun.texts(dialog.findViewById(R.id.gift_number_text)));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame

        // the first gift (10 gold) x 10 x 2 receivers is more than 100: refused with the server's message
        dialog.findViewById(R.id.gift_tv_send).performClick();
        AppRun.await(() -> refused);
        assertEquals("Not enough gold coins", refused);
        assertEquals(100, me.wallet.getIntValue("goldNum"));

        me.wallet.put("goldNum", 500);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.gift_tv_send).performClick();
        AppRun.await(() -> me.wallet.getIntValue("goldNum") != 500);
        assertEquals(300, me.wallet.getIntValue("goldNum"));
    }
}
