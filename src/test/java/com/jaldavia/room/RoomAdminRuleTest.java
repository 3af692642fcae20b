package com.jaldavia.room;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A visitor of another's room: the room server refuses their setting a manager (its errno) and the room shows why;
 * black-listed by the owner, they are put out of the room and refused when they come back, with the server's reason. */
@RunWith(RobolectricTestRunner.class)
public class RoomAdminRuleTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aVisitorCantSetManagersAndOnceBlackListedCantComeBack() throws Exception {
        // Dave owns the room but is only a server account. Erin is the app's user.
        StandInServer.Account dave = AppRun.server().register("dave", "secret", "dave");
        AppRun.openRoom(dave, "Dave's room", 1);
        StandInServer.Account erin = AppRun.login("erin");
        RoomRun.enter(dave.uid);
        IRoomService rooms = CoreManager.getCore(IRoomService.class);

        rooms.getRoomBasicMgr().getSettingCtrl().addManager(String.valueOf(erin.uid));
        // The refusal reaches the user as a toast carrying the server's text.
        assertNotNull(AppRun.await(() -> "only the owner sets managers".equals(ShadowToast.getTextOfLatestToast())));

        // Dave black-lists erin through the HTTP API ("is_add" 1 adds her).
        AppRun.server().call("/imroom/v1/markChatRoomBlackList", dave, "room_id", String.valueOf(rooms.getRoomSession().getRoomInfo().getRoomId()),
                "account", String.valueOf(erin.uid), "is_add", "1");
        // Erin is put out: the app's session is no longer in the room.
        assertNotNull(AppRun.await(() -> !rooms.getRoomSession().getEnterInfo().isEnterRoom()));
        // a while later (the app takes one tap on a room per 800 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A fresh screen to enter from again.
        Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
        SC.get(IRoomModulesSvr.class).enterRoom(hall, dave.uid, "");
        Robolectric.buildActivity(RoomActivity.class, AppRun.await(() -> shadowOf(hall).getNextStartedActivity())).setup();
        // Coming back is refused with the server's reason.
        assertNotNull(AppRun.await(() -> "you are on the room's black list".equals(ShadowToast.getTextOfLatestToast())));
    }
}
