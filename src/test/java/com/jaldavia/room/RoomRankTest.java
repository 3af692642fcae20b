/*
 * Checks that gifts sent in a room count toward its rank, its host's charm and the charm records,
 * and that the owner's rank setting reaches the server. Bob gives 3 roses and Carol 1; each rose
 * counts 10, so the rank and the records show 30 and 10 and the charm reads 40. The setting
 * screen, started directly, has the owner option picked and saved. Afterwards the room info's
 * contribution reads 3 and the screen is finishing.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.room.rank.RoomRankActivity;
import com.jaldavia.room.rank.setting.RoomRankSettingActivity;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.BaseToolBar;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The room's rank and charm records count the gifts sent in the room; the owner sets who may see the rank.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRankTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void theRankAndTheCharmRecordsCountTheGiftsOfTheRoom() throws Exception {
        OtherUser bob = new OtherUser("bob");
        OtherUser carol = new OtherUser("carol");
        StandInServer.Account alice = AppRun.login("alice");
        CoreManager.getCore(IHomeService.class).getHomeMgr().openRoom("Alice's room", 3, 1, "");
        // Bob's room lookup is polled until the room exists; its JSON supplies the roomId the
        // gifts are sent with.
        JSONObject info = AppRun.await(() -> info(bob, alice.uid));
        RoomActivity room = RoomRun.enter(alice.uid);
        give(bob, alice, info, 3);
        give(carol, alice, info, 1);

        // The rank button starts RoomRankActivity, which is built from that intent.
        AppRun.tap(room.findViewById(R.id.fl_room_rank));
        Intent open = shadowOf(room).getNextStartedActivity();
        RoomRankActivity rank = Robolectric.buildActivity(RoomRankActivity.class, open).setup().get();
        // Texts are joined as bracketed runs, so "[bob][30]" is Bob's name next to his 3 roses
        // times 10.
        assertNotNull(AppRun.await(() -> AppRun.texts(rank.getWindow().getDecorView()).contains("[bob][30]")
                && AppRun.texts(rank.getWindow().getDecorView()).contains("[carol][10]")));

        TextView charm = room.findViewById(R.id.room_host_glamour);
        // The charm is the sum of both givers: 30 + 10 = 40.
        assertNotNull(AppRun.await(() -> charm.getVisibility() == View.VISIBLE && "40".contentEquals(charm.getText())));
        AppRun.tap(charm);
        // Tapping the charm opens the records dialog, which is awaited.
        Dialog records = AppRun.await(ShadowDialog::getLatestDialog);
        assertNotNull(AppRun.await(() -> AppRun.listRowShowing(records.getWindow().getDecorView(), "[bob][30]") != null
                && AppRun.listRowShowing(records.getWindow().getDecorView(), "[carol][10]") != null));

        // nothing in the app opens the rank setting (the room's function panel does not list its items 9/10): opened as it would
        RoomRankSettingActivity.start(room);
        RoomRankSettingActivity setting = Robolectric.buildActivity(RoomRankSettingActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        // Picks the owner option on the setting screen.
        AppRun.tap(setting.findViewById(R.id.room_ll_rank_owner));
        AppRun.await(() -> true);
        // The toolbar's third child saves the setting.
        AppRun.tap(((BaseToolBar) setting.findViewById(R.id.room_btb_rank_setting)).getChildAt(2));
        // The save shows up in the room info's contribution field and closes the screen.
        assertNotNull(AppRun.await(() -> info(bob, alice.uid).getIntValue("contribution") == 3 && setting.isFinishing()));
    }

    /** The user sends roses to the room's owner in the room. */
    private static void give(OtherUser user, StandInServer.Account owner, JSONObject room, int roses) throws Exception {
        // The wallet is set to 100 gold before each gift, whatever was spent before.
        user.account.wallet.put("goldNum", 100);
        user.call("/v2/gift/sendGift", "targetUid", String.valueOf(owner.uid), "giftId", "1", "giftNum", String.valueOf(roses),
                "roomId", room.getString("roomId"));
    }

    /**
     * The room's info as the server returns it to this user; a failing call is rethrown unchecked
     * so the helper fits in a lambda.
     */
    private static JSONObject info(OtherUser user, long roomUid) {
        try {
            return (JSONObject) user.call("/room/v5/get", "uid", String.valueOf(roomUid));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
