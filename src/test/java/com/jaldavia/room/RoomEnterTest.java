/*
 * Enters a room from a plain activity standing in for the hall, through the room module's
 * enterRoom, and builds RoomActivity from the intent it starts. Bob opens a room with a password
 * and enters it himself over his socket, so he receives the room's pushes. A wrong password keeps
 * the password dialog up with the room not shown. The right one shows the room and makes the
 * server push alice's entry to bob. Leaving through the room's more menu pushes her exit, and the
 * room session no longer counts her as in the room.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Entering a room from the hall, with its password (a wrong one refused), and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class RoomEnterTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void entersWithThePasswordAndLeaves() throws Exception {
        OtherUser bob = new OtherUser("bob");
        // The room is opened with password 123456 through bob's HTTP API call.
        bob.call("/live-room/room/openRoom", "title", "Bob's room", "type", "3", "tagId", "1", "password", "123456");
        // Bob enters his own room, so the room's later pushes about alice reach his socket.
        bob.send("newsEnterChatRoom", "room_uid", bob.account.uid);
        StandInServer.Account alice = AppRun.login("alice");
        // the screen the user taps the room on (the hall, a profile, a message)
        Activity hall = Robolectric.buildActivity(Activity.class).setup().get();

        SC.get(IRoomModulesSvr.class).enterRoom(hall, bob.account.uid, "");
        Intent open = AppRun.await(() -> shadowOf(hall).getNextStartedActivity());
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, open).setup().get();
        // The first dialog the room shows is the password prompt.
        Dialog password = AppRun.await(ShadowDialog::getLatestDialog);
        assertNotNull(password);

        ((EditText) password.findViewById(R.id.pic_login_input)).setText("654321");
        // 654321 is not the room's password.
        AppRun.tap(password.findViewById(R.id.btn_confirm));
        // A second shown dialog is the refusal over the prompt; the prompt stays up and the room
        // title is not shown.
        assertNotNull(AppRun.await(() -> ShadowDialog.getShownDialogs().size() > 1));
        assertTrue(password.isShowing());
        assertFalse(AppRun.texts(room.getWindow().getDecorView()).contains("Bob's room"));

        ((EditText) password.findViewById(R.id.pic_login_input)).setText("123456");
        AppRun.tap(password.findViewById(R.id.btn_confirm));
        // The bracketed title matches a whole view's text, as rendered by AppRun.texts.
        assertNotNull(AppRun.await(() -> AppRun.texts(room.getWindow().getDecorView()).contains("[Bob's room]")));
        // Bob's socket gets chatRoomMemberIn with alice's uid as the member.
        assertNotNull(AppRun.await(() -> bob.pushed("chatRoomMemberIn", "member", String.valueOf(alice.uid))));

        AppRun.tap(room.findViewById(R.id.room_iv_more));
        // The more menu is whatever latest dialog is not the password prompt.
        Dialog more = AppRun.await(() -> ShadowDialog.getLatestDialog() == password ? null : ShadowDialog.getLatestDialog());
        AppRun.tap(more.findViewById(R.id.room_rl_exit));
        assertNotNull(AppRun.await(() -> bob.pushed("chatRoomMemberExit", "uid", String.valueOf(alice.uid))));
        // Checked after the exit push, by which time the app's room session has left the room.
        assertFalse(CoreManager.getCore(IRoomService.class).getRoomSession().getEnterInfo().isEnterRoom());
    }
}
