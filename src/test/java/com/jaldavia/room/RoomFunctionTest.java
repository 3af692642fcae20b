/*
 * Drives the owner's function panel in a room that the app itself opens. Each item is tapped
 * through RoomRun, and its effect is awaited in two places: the server's room map, keyed by the
 * owner's uid, and the app's room session. The gift step uses OtherUser, a second account on the
 * room socket, to send alice a gift. The panel is opened again with RoomRun.functions before each
 * later item.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.room.setting.RoomSettingActivity;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.room.IRoomService;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The room's function panel, opened from its button by the owner: the owner's items, the public chat closed, the room
 * locked and unlocked, the room pushed to the hall, its charm cleared, the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomFunctionTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void theOwnerClosesThePublicChatLocksAndUnlocksPushesTheRoomClearsItsCharmAndOpensTheSettingsFromThePanel() throws Exception {
        StandInServer.Account alice = AppRun.login("alice");
        // the language the user picked in the settings (the panel's items are named for it)
        SpUtils.put(BaseApp.appContext, "language", "en");
        // the main screen the room is opened over (it shows the app's common messages)
        Robolectric.buildActivity(MainActivity.class).setup();
        CoreManager.getCore(IHomeService.class).getHomeMgr().openRoom("Alice's room", 3, 1, "");
        // The room exists once the server's map holds it under alice's uid.
        assertNotNull(AppRun.await(() -> AppRun.server().rooms.get(alice.uid)));
        RoomActivity room = RoomRun.enter(alice.uid);

        // The whole list is compared as one string, so both the ten item names and their order are
        // fixed.
        assertEquals("[Background][Share][Workshop][Administrator][Close screen][Clear charm][Settings][Gift record][Audio][Lock]",
                RoomRun.functionNames(RoomRun.functions(room)));
        RoomRun.tap("Close screen");
        assertNotNull(AppRun.await(() -> AppRun.server().rooms.get(alice.uid).getIntValue("publicChatSwitch") == 1));
        // The switch must reach both the server and the room info held in the app's session.
        assertNotNull(AppRun.await(() -> CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getPublicChatSwitch() == 1));
        // Once the chat is closed, the item offers to open it again.
        assertTrue(RoomRun.functionNames(RoomRun.functions(room)).contains("[Open screen]"));

        RoomRun.tap("Lock");
        // The Lock item asks for the password in the dialog shown last.
        Dialog lock = ShadowDialog.getLatestDialog();
        ((EditText) lock.findViewById(R.id.room_et_dialog_content)).setText("123456");
        AppRun.tap(lock.findViewById(R.id.room_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> "123456".equals(AppRun.server().rooms.get(alice.uid).getString("roomPwd"))));
        assertNotNull(AppRun.await(() -> "123456".equals(CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomPwd())));
        RoomRun.functions(room);
        // With the room locked, the item's name is "unlock", in lower case.
        RoomRun.tap("unlock");
        // Unlocking leaves an empty password on the server.
        assertNotNull(AppRun.await(() -> "".equals(AppRun.server().rooms.get(alice.uid).getString("roomPwd"))));

        RoomRun.functions(room);
        RoomRun.tap("Share");
        assertNotNull(AppRun.await(() -> "push success".equals(ShadowToast.getTextOfLatestToast())));

        OtherUser bob = new OtherUser("bob");
        // Bob's wallet is funded directly on the server so that he can pay for the gift.
        bob.account.wallet.put("goldNum", 100);
        // The gift goes to alice in her own room, using the room id that the server gave it.
        bob.call("/v2/gift/sendGift", "targetUid", String.valueOf(alice.uid), "giftId", "1", "giftNum", "1",
                "roomId", AppRun.server().rooms.get(alice.uid).getString("roomId"));
        TextView charm = room.findViewById(R.id.room_host_glamour);
        assertNotNull(AppRun.await(() -> "10".contentEquals(charm.getText())));
        RoomRun.functions(room);
        RoomRun.tap("Clear charm");
        // Clearing the charm brings the host's shown value from 10 back to 0.
        assertNotNull(AppRun.await(() -> "0".contentEquals(charm.getText())));

        RoomRun.functions(room);
        RoomRun.tap("Settings");
        assertEquals(RoomSettingActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}
