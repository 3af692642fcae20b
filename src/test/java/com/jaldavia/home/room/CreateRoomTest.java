/*
 * Creates the user's own room from the main screen's create-room button. The test seeds the server
 * with two room types and a tag for each, logs alice in, taps the button, and builds the create
 * screen from the intent that tap started. Picking the second type narrows the tags to that type's
 * one tag, already selected. Creating the room with a title starts RoomActivity, finishes the
 * create screen, and sets the room session's ticket to alice's uid. Reading /room/v5/get over HTTP
 * confirms the title, type and tag the server stored.
 */
package com.jaldavia.home.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

/** Creating one's room from the hall's button: name, type and tag, then the app enters it. */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void createsTheRoomAndEntersIt() throws Exception {
        StandInServer server = AppRun.server();
        // Each tag carries the roomType it belongs to, so choosing type 5 leaves only tag 9.
        server.content.put("roomTypes", JSON.parseArray("[{name:'Chat',pic:'',roomType:3},{name:'Music',pic:'',roomType:5}]"));
        server.content.put("roomTags", JSON.parseArray("[{id:7,name:'Talk',roomType:3},{id:9,name:'Songs',roomType:5}]"));
        StandInServer.Account alice = AppRun.login("alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        AppRun.tap(main.findViewById(R.id.home_btn_creat_room));
        // Polled, because the create screen is started only after the tap's work has run.
        Intent create = AppRun.await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(CreateRoomNewActivity.class.getName(), create.getComponent().getClassName());
        CreateRoomNewActivity screen = Robolectric.buildActivity(CreateRoomNewActivity.class, create).setup().get();
        AppRun.await(() -> AppRun.texts(screen.findViewById(R.id.room_rv_roometype)).equals("[Chat][Music]"));
        assertEquals("[Chat][Music]", AppRun.texts(screen.findViewById(R.id.room_rv_roometype)));
        RecyclerView types = screen.findViewById(R.id.room_rv_roometype);
        // Child 1 is the second type, "Music" (roomType 5); its coom_ll_entertainment view is the
        // part that takes the tap.
        AppRun.tap(types.getChildAt(1).findViewById(R.id.coom_ll_entertainment));
        RecyclerView tags = screen.findViewById(R.id.room_rv_roometag);
        // One tag row remains, and its id 9 is the selected tag that creation sends.
        assertTrue(AppRun.await(() -> tags.getChildCount() == 1 && ((RoomTagAdapter) tags.getAdapter()).getSelectedTagId() == 9));
        ((EditText) screen.findViewById(R.id.room_et_title)).setText("Alice's songs");
        AppRun.tap(screen.findViewById(R.id.room_rl_create));

        Intent room = AppRun.await(() -> shadowOf(screen).getNextStartedActivity());
        // RoomActivity is compared by class-name string, since only its name is referenced here.
        assertEquals("com.jaldavia.room.RoomActivity", room.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The ticket's room uid matching alice's uid shows the app entered her own room.
        AppRun.await(() -> CoreManager.getCore(IRoomService.class).getRoomSession().getTicket().getRoomUid() == alice.uid);
        assertEquals(alice.uid, CoreManager.getCore(IRoomService.class).getRoomSession().getTicket().getRoomUid());
        // Reads the server's room record for alice. The expected string joins title, type and tag
        // id: 5 and 9 are the chosen type and tag.
        try (InputStream in = new URL(server.url() + "/room/v5/get?uid=" + alice.uid).openStream()) {
            JSONObject opened = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
            assertEquals("Alice's songs 5 9", opened.getString("title") + " " + opened.get("type") + " " + opened.get("tagId"));
        }
    }
}
