package com.jaldavia.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Voice: the engine joins the room's channel; on a seat with the mic on, the seat shows the user speaking. */
@RunWith(RobolectricTestRunner.class)
public class RoomVoiceTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void speaksOnASeat() throws Exception {
        OtherUser bob = new OtherUser("bob");
        bob.call("/live-room/room/openRoom", "title", "Bob's room", "type", "3", "tagId", "1", "password", "");
        bob.send("newsEnterChatRoom", "room_uid", bob.account.uid);
        AppRun.login("alice");
        RoomActivity room = RoomRun.enter(bob.account.uid);

        RoomRun.seat(room, 0).performClick();
        assertNotNull(AppRun.await(() -> RoomRun.shows(RoomRun.seat(room, 0), "[alice]")));
        assertEquals(View.GONE, RoomRun.seat(room, 0).findViewById(R.id.room_iv_chair_voice).getVisibility());
        // the mic button of the room's bottom bar
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().getChairCtrl().setSpeakOnOff(true);

        assertNotNull(AppRun.await(() -> RoomRun.seat(room, 0).findViewById(R.id.room_iv_chair_voice).getVisibility() == View.VISIBLE));
    }
}
