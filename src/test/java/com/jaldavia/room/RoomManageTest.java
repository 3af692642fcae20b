/*
 * Checks the owner's seat menu against two other users connected to the server over their own
 * sessions. Alice opens and enters her room, Bob and Carol join, and Bob takes seat 1. Each action
 * is checked by what Bob or Carol is pushed: muting and unmuting change the seat's micState,
 * locking sets its posState and moves Bob off seat 1, an invitation to free seat 3 reaches Carol
 * as a message report naming her uid, and a confirmed kick reaches Bob as a member-kicked notice.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.home.IHomeService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The owner's seat menus: mute and unmute a seat, lock it, invite a user to a free seat, kick a user out. */
@RunWith(RobolectricTestRunner.class)
public class RoomManageTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void theOwnerMutesLocksInvitesAndKicks() throws Exception {
        OtherUser bob = new OtherUser("bob");
        OtherUser carol = new OtherUser("carol");
        StandInServer.Account alice = AppRun.login("alice");
        CoreManager.getCore(IHomeService.class).getHomeMgr().openRoom("Alice's room", 3, 1, "");
        // Polls the room lookup from Bob's side until the room Alice opened exists.
        assertNotNull(AppRun.await(() -> isOpen(bob, alice.uid)));
        RoomActivity room = RoomRun.enter(alice.uid);
        bob.send("newsEnterChatRoom", "room_uid", alice.uid);
        carol.send("newsEnterChatRoom", "room_uid", alice.uid);
        // Only the reply of this enter request is read, for the room id needed by the seat route.
        long roomId = bob.send("newsEnterChatRoom", "room_uid", alice.uid).getJSONObject("data").getJSONObject("room_info").getLongValue("roomId");
        // Key 1 of the queue is seat 1 of the room screen.
        bob.send("updateQueue", "room_id", roomId, "key", 1, "uid", bob.account.uid);
        assertNotNull(AppRun.await(() -> RoomRun.shows(RoomRun.seat(room, 1), "[bob]")));

        // Tapping a taken seat opens the owner's menu for it; each action below reopens the menu
        // this way.
        AppRun.tap(RoomRun.seat(room, 1));
        RoomRun.tap(room.getString(R.string.button_item_ban_mic));
        // A muted seat reports micState 1; unmuting turns it back to 0.
        assertNotNull(AppRun.await(() -> micInfo(bob, 1, "micState", 1)));
        AppRun.tap(RoomRun.seat(room, 1));
        RoomRun.tap(room.getString(R.string.button_item_unban_mic));
        assertNotNull(AppRun.await(() -> micInfo(bob, 1, "micState", 0)));
        AppRun.tap(RoomRun.seat(room, 1));
        RoomRun.tap(room.getString(R.string.button_item_lock_mic));
        // A locked seat reports posState 1.
        assertNotNull(AppRun.await(() -> micInfo(bob, 1, "posState", 1)));

        // Seat 3 is free, so its menu offers to bring a user up; the next dialog lists users to
        // choose from.
        AppRun.tap(RoomRun.seat(room, 3));
        RoomRun.tap(room.getString(R.string.button_item_take_up_mic));
        RoomRun.tap("carol");
        // The invitation reaches Carol as a message report whose custom field contains her uid.
        assertNotNull(AppRun.await(() -> carol.pushed.stream().anyMatch(p -> "sendMessageReport".equals(p.getString("route"))
                && p.getJSONObject("req_data").getString("custom").contains(String.valueOf(carol.account.uid)))));

        // locking bob's seat took him off it: he sits on another one
        assertNotNull(AppRun.await(() -> !RoomRun.shows(RoomRun.seat(room, 1), "[bob]")));
        // Bob moves to seat 2 so the kick can be made from a taken seat.
        bob.send("updateQueue", "room_id", roomId, "key", 2, "uid", bob.account.uid);
        assertNotNull(AppRun.await(() -> RoomRun.shows(RoomRun.seat(room, 2), "[bob]")));
        AppRun.tap(RoomRun.seat(room, 2));
        RoomRun.tap(room.getString(R.string.button_item_kicout));
        // Kicking asks for confirmation in a dialog before anything is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.tap(confirm.findViewById(R.id.common_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> bob.pushed("ChatRoomMemberKicked", "uid", String.valueOf(bob.account.uid))));
    }

    /**
     * True once the room lookup for this owner returns anything; a failing call is rethrown
     * unchecked so the helper fits in a lambda.
     */
    private static boolean isOpen(OtherUser user, long roomUid) {
        try {
            return user.call("/room/v5/get", "uid", String.valueOf(roomUid)) != null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the room told this user of the seat's state. */
    private static boolean micInfo(OtherUser user, int key, String state, int value) {
        // The seat state sits in mic_info as a JSON string inside req_data, so it is parsed a
        // second time; any matching notice received so far counts.
        return user.pushed.stream().anyMatch(p -> "QueueMicUpdateNotice".equals(p.getString("route"))
                && p.getJSONObject("req_data").getIntValue("key") == key
                && JSONObject.parseObject(p.getJSONObject("req_data").getString("mic_info")).getIntValue(state) == value);
    }
}
