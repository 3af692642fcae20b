package com.jaldavia.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.mobile_gm.AppRun;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Seats: a visitor takes a free seat and leaves it; in her own room, the owner takes a user down from a seat. */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatTest {

    /**
     * The server is started once for the class, before any test logs in.
     */
    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aVisitorTakesASeatAndLeavesIt() throws Exception {
        OtherUser bob = new OtherUser("bob");
        // Bob opens his room and enters it through his connection, so he is in the room and
        // receives its pushes.
        bob.call("/live-room/room/openRoom", "title", "Bob's room", "type", "3", "tagId", "1", "password", "");
        bob.send("newsEnterChatRoom", "room_uid", bob.account.uid);
        StandInServer.Account alice = AppRun.login("alice");
        RoomActivity room = RoomRun.enter(bob.account.uid);

        // On a free seat a visitor's tap takes the seat at once.
        AppRun.tap(RoomRun.seat(room, 2));
        assertNotNull(AppRun.await(() -> AppRun.texts(RoomRun.seat(room, 2)).contains("[alice]")));
        // Bob is told which user now holds the seat: alice's uid.
        assertTrue(bob.pushed("QueueMemberUpdateNotice", "value", String.valueOf(alice.uid)));

        AppRun.tap(RoomRun.seat(room, 2));
        RoomRun.tap(room.getString(R.string.button_item_down_mic));
        assertNotNull(AppRun.await(() -> bob.pushed("QueueMemberUpdateNotice", "type", "2")));
        assertFalse(AppRun.texts(RoomRun.seat(room, 2)).contains("[alice]"));

        // alice leaves bob's room for her own, and takes bob down from his seat there
        Dialog menu = ShadowDialog.getLatestDialog();
        AppRun.tap(room.findViewById(R.id.room_iv_more));
        AppRun.tap(AppRun.await(() -> ShadowDialog.getLatestDialog() == menu ? null : ShadowDialog.getLatestDialog()).findViewById(R.id.room_rl_exit));
        assertNotNull(AppRun.await(() -> bob.pushed("chatRoomMemberExit", "uid", String.valueOf(alice.uid))));
        // a while later (the app takes one tap on a room per 800 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RoomActivity own = RoomRun.withUserOnSeat(alice, bob, 1);
        assertTrue(RoomRun.shows(RoomRun.seat(own, 1), "[bob]"));
        // Cleared so the checks below see only the pushes after the take-down.
        bob.pushed.clear();
        AppRun.tap(RoomRun.seat(own, 1));
        RoomRun.tap(own.getString(R.string.button_item_take_down_mic));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> !RoomRun.shows(RoomRun.seat(own, 1), "[bob]")));
        // bob's app: the seat emptied, and he is told he was taken down (8/82)
        assertNotNull(AppRun.await(() -> bob.pushed("QueueMemberUpdateNotice", "type", "2")));
        // Pushes without a custom field are skipped; the custom notice must name bob's uid in its
        // data.
        assertNotNull(AppRun.await(() -> bob.pushed.stream().map(p -> JSONObject.parseObject(p.getJSONObject("req_data").getString("custom")))
                .anyMatch(c -> c != null && c.getIntValue("second") == 82 && String.valueOf(bob.account.uid).equals(c.getJSONObject("data").getString("uid")))));
        // the server's seats: key 1 comes third, after the owner's
        JSONObject seat = bob.send("newsReconnectChatRoom", "room_uid", alice.uid).getJSONObject("data").getJSONArray("queue_list").getJSONObject(2);
        // No member on the seat: the server emptied it.
        assertNull(seat.getJSONObject("value").get("member"));
    }
}
