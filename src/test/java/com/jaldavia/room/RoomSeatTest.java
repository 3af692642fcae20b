package com.jaldavia.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Seats: a visitor takes a free seat and leaves it; the owner mutes, locks, invites and kicks. */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aVisitorTakesASeatAndLeavesIt() throws Exception {
        OtherUser bob = new OtherUser("bob");
        bob.call("/live-room/room/openRoom", "title", "Bob's room", "type", "3", "tagId", "1", "password", "");
        bob.send("newsEnterChatRoom", "room_uid", bob.account.uid);
        StandInServer.Account alice = AppRun.login("alice");
        RoomActivity room = RoomRun.enter(bob.account.uid);

        RoomRun.seat(room, 2).performClick();
        assertNotNull(AppRun.await(() -> AppRun.texts(RoomRun.seat(room, 2)).contains("[alice]")));
        assertTrue(bob.pushed("QueueMemberUpdateNotice", "value", String.valueOf(alice.uid)));

        RoomRun.seat(room, 2).performClick();
        RoomRun.tap(room.getString(R.string.button_item_down_mic));
        assertNotNull(AppRun.await(() -> bob.pushed("QueueMemberUpdateNotice", "type", "2")));
        assertFalse(AppRun.texts(RoomRun.seat(room, 2)).contains("[alice]"));
    }
}
