package com.jaldavia.room;

import static org.junit.Assert.assertNotNull;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Only a room's owner sets its managers: the room server refuses a visitor (its errno), and the room shows why. */
@RunWith(RobolectricTestRunner.class)
public class RoomManagerRuleTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aVisitorCantSetManagers() throws Exception {
        StandInServer.Account dave = AppRun.server().register("dave", "secret", "dave");
        AppRun.openRoom(dave, "Dave's room", 1);
        StandInServer.Account erin = AppRun.login("erin");
        RoomRun.enter(dave.uid);

        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().getSettingCtrl().addManager(String.valueOf(erin.uid));
        assertNotNull(AppRun.await(() -> "only the owner sets managers".equals(ShadowToast.getTextOfLatestToast())));
    }
}
