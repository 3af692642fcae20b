/*
 * Checks that a user in someone else's room sees only the guest items in the room's function
 * panel. Alice logs in, Bob registers and opens his room through a server route, and the room
 * screen entered by Bob's uid supplies the panel whose item names are compared.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertEquals;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.BaseApp;
import com.pelridor.xchat_framework.util.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The room's function panel, opened from its button by a guest of the room: a guest's items only. */
@RunWith(RobolectricTestRunner.class)
public class RoomFunctionGuestTest {

    @BeforeClass
    public static void startServer() {
        // Touches the shared server once before any test, so logins and routes have a server to
        // reach.
        AppRun.server();
    }

    @Test
    public void aGuestSeesTheGuestsItemsOnly() throws Exception {
        AppRun.login("alice");
        // The panel names its items in the stored language, so the English names below hold only
        // with "en" set here.
        SpUtils.put(BaseApp.appContext, "language", "en");
        StandInServer.Account bob = AppRun.server().register("bob", "secret", "Bob");
        // Bob opens the room directly on the server, not through the app, so the logged-in Alice
        // is only a guest there.
        AppRun.server().call("/live-room/room/openRoom", bob, "title", "Bob's room", "type", "3", "tagId", "1");
        RoomActivity room = RoomRun.enter(bob.uid);

        // Two items for a guest, against the ten the owner sees.
        assertEquals("[Share][Gift record]", RoomRun.functionNames(RoomRun.functions(room)));
    }
}
