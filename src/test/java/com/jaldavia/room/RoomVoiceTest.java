/*
 * Follows alice from listener to speaker in bob's room. Before she sits, the bottom bar's mic
 * button is gone. Tapping seat 0 puts her on it, shows the mic button unselected and leaves the
 * engine as a non-broadcaster. Each later mic tap flips the button's selection at once. The
 * engine's broadcaster role and the seat's voice indicator are polled instead, so the test does
 * not rely on them changing within the tap.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.live.ILiveService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Voice: the engine joins the room's channel; on a seat, the bottom bar's mic button turns the user's voice on (the
 * engine's broadcaster role; the seat shows the user speaking) and off again. */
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
        View mic = room.findViewById(R.id.room_iv_mic);
        // Hidden while alice holds no seat.
        assertEquals(View.GONE, mic.getVisibility());

        // Tapping seat 0 while alice holds no seat puts her on it, shown by her name on the seat.
        AppRun.tap(RoomRun.seat(room, 0));
        assertNotNull(AppRun.await(() -> RoomRun.shows(RoomRun.seat(room, 0), "[alice]")));
        // Sitting does not light the seat's voice indicator; it stays GONE until the mic is turned
        // on.
        assertEquals(View.GONE, RoomRun.seat(room, 0).findViewById(R.id.room_iv_chair_voice).getVisibility());
        assertEquals(View.VISIBLE, mic.getVisibility());
        assertFalse(mic.isSelected());
        ILiveService live = CoreManager.getCore(ILiveService.class);
        assertFalse(live.isBroadcaster());

        // The selected state is asserted right after the tap, while the broadcaster role below is
        // waited for.
        AppRun.tap(mic);
        assertTrue(mic.isSelected());
        assertNotNull(AppRun.await(live::isBroadcaster));
        assertNotNull(AppRun.await(() -> RoomRun.seat(room, 0).findViewById(R.id.room_iv_chair_voice).getVisibility() == View.VISIBLE));

        // Turning the mic off unselects the button at once, and the engine is polled until it is
        // no longer a broadcaster.
        AppRun.tap(mic);
        assertFalse(mic.isSelected());
        assertNotNull(AppRun.await(() -> !live.isBroadcaster()));
    }
}
