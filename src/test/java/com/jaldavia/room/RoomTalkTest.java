/*
 * Checks the room's talk list in both directions. bob opens a room and enters it, then alice logs
 * in and enters it through the UI. Her typed message and bob's sent text must both appear in the
 * talk recycler. bob must also be pushed a sendTextReport carrying her text. The class runs with
 * the h1280dp screen qualifier.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Talk: the user's room message and another user's both show in the room's talk list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class RoomTalkTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void sendsAMessageAndSeesAnotherUsers() throws Exception {
        OtherUser bob = new OtherUser("bob");
        // bob opens his room by a request and then enters its chat room by a message, so he is
        // inside before alice arrives.
        bob.call("/live-room/room/openRoom", "title", "Bob's room", "type", "3", "tagId", "1", "password", "");
        bob.send("newsEnterChatRoom", "room_uid", bob.account.uid);
        AppRun.login("alice");
        RoomActivity room = RoomRun.enter(bob.account.uid);
        // Read from the session after entering; bob's sendText is addressed by this room id, not
        // by the owner's uid.
        long roomId = CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId();

        ((EditText) room.findViewById(R.id.et_input_edit)).setText("hello everyone");
        AppRun.tap(room.findViewById(R.id.room_tv_send_msg));
        bob.send("sendText", "room_id", roomId, "content", "hi alice");

        View talk = room.findViewById(R.id.room_talk_recycler);
        // Both texts are awaited together, so the order in which they arrive does not matter.
        assertNotNull(AppRun.await(() -> RoomRun.shows(talk, "hello everyone") && RoomRun.shows(talk, "hi alice")));
        // bob must be pushed a sendTextReport with alice's text, which shows her message reached
        // him through the server and not only her own list.
        assertNotNull(AppRun.await(() -> bob.pushed("sendTextReport", "content", "hello everyone")));
    }
}
