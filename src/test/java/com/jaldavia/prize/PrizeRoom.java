package com.jaldavia.prize;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jaldavia.core.service.SC;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.room.RoomActivity;

import org.robolectric.Robolectric;

import server.StandInServer;

/**
 * The room the prizes open from: the logged-in user enters Bob's room from the hall (MainActivity stays below it).
 * The operators have switched the room's call box on (its info's playPolymericSwitch).
 */
final class PrizeRoom {

    private PrizeRoom() {
    }

    static RoomActivity enter() throws Exception {
        StandInServer server = AppRun.server();
        // A fresh name on each call, so every test's owner is a new account.
        StandInServer.Account bob = server.register("bob" + System.nanoTime(), "secret", "Bob");
        server.call("/live-room/room/openRoom", bob, "title", "Bob's room", "type", "3", "tagId", "1");
        server.rooms.get(bob.uid).put("playPolymericSwitch", true);
        MainActivity hall = Robolectric.buildActivity(MainActivity.class).setup().get();
        SC.get(IRoomModulesSvr.class).enterRoom(hall, bob.uid, "");
        // enterRoom starts the room screen from the hall. Its intent is taken here and the
        // activity is built from it.
        Intent open = AppRun.await(() -> shadowOf(hall).getNextStartedActivity());
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, open).setup().get();
        // Returns once the room's title is shown, meaning its info has loaded.
        return AppRun.await(() -> AppRun.texts(room.getWindow().getDecorView()).contains("Bob's room") ? room : null);
    }
}
