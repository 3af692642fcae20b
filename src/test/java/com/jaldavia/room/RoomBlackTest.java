package com.jaldavia.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.room.setting.RoomSettingActivity;
import com.jaldavia.room.setting.black.RoomBlackActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The owner puts a user on a seat on the room's black list from the seat's menu: the user is put out and can't come
 * back in; the room's settings list the black list, where the owner takes the user off, who can enter again. */
@RunWith(RobolectricTestRunner.class)
public class RoomBlackTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aBlackListedUserCantEnterUntilTakenOff() throws Exception {
        OtherUser bob = new OtherUser("bob");
        StandInServer.Account alice = AppRun.login("alice");
        // Bob sits on seat 1 of Alice's room.
        RoomActivity room = RoomRun.withUserOnSeat(alice, bob, 1);

        AppRun.tap(RoomRun.seat(room, 1));
        // The seat menu's item, then its confirm dialog.
        RoomRun.tap(room.getString(R.string.button_item_add_black));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        // The server tells bob he was put on the black list.
        assertNotNull(AppRun.await(() -> bob.pushed("ChatRoomMemberBlackAdd", "member", String.valueOf(bob.account.uid))));
        // Bob's entry is refused with this errno. At the end it is 0 once he is taken off.
        assertEquals(100210, bob.send("newsEnterChatRoom", "room_uid", alice.uid).getIntValue("errno"));

        RoomSettingActivity setting = RoomRun.settings(room);
        AppRun.tap(setting.findViewById(R.id.black_layout));
        // Builds the black list screen from the intent the setting screen started.
        Activity blacks = Robolectric.buildActivity(RoomBlackActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        View row = AppRun.await(() -> RoomRun.row(blacks, "bob"));
        AppRun.tap(row.findViewById(R.id.room_tv_black_remove));
        // The row goes away once the user is taken off.
        assertNotNull(AppRun.await(() -> RoomRun.row(blacks, "bob") == null));
        assertEquals(0, bob.send("newsEnterChatRoom", "room_uid", alice.uid).getIntValue("errno"));
    }
}
