/*
 * Drives the room settings screen against the server. The owner opens a room through the home
 * manager and enters it. The test edits the name and password fields and taps the toolbar's right
 * title. A second user's /room/v5/get call must then read both values back, and the settings
 * screen must finish.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.room.setting.RoomSettingActivity;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.BaseToolBar;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The owner opens the room's settings, changes its name and password and saves; the room's info reads them back. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's tests, so AppRun.server() has been called before any login
        // or request.
        AppRun.server();
    }

    @Test
    public void theOwnerRenamesTheRoomAndSetsItsPassword() throws Exception {
        // bob never enters the room; he is used only to read the room as the server returns it to
        // a user other than its owner.
        OtherUser bob = new OtherUser("bob");
        StandInServer.Account alice = AppRun.login("alice");
        // Arguments are title, type 3, tag 1 and an empty password; the wait below polls until
        // bob's call returns a room for alice's uid.
        CoreManager.getCore(IHomeService.class).getHomeMgr().openRoom("Alice's room", 3, 1, "");
        assertNotNull(AppRun.await(() -> info(bob, alice.uid) != null));
        RoomActivity room = RoomRun.enter(alice.uid);

        RoomSettingActivity setting = RoomRun.settings(room);
        ((EditText) setting.findViewById(R.id.name_edit)).setText("Alice's garden");
        ((EditText) setting.findViewById(R.id.pwd_edit)).setText("123456");
        // The save goes through the toolbar's right title, not a button inside the settings
        // layout.
        AppRun.tap(((BaseToolBar) setting.findViewById(R.id.toolbar)).getTvRightTitle());

        // info is called twice in each poll, so each poll makes two server calls, and both fields
        // must match in the same poll.
        assertNotNull(AppRun.await(() -> "Alice's garden".equals(info(bob, alice.uid).getString("title"))
                && "123456".equals(info(bob, alice.uid).getString("roomPwd"))));
        assertNotNull(AppRun.await(setting::isFinishing));
    }

    /**
     * Casts bob's /room/v5/get answer for a room uid to a JSONObject. Any exception becomes an
     * IllegalStateException, so callers, including the await lambdas, need no try block.
     */
    private static JSONObject info(OtherUser user, long roomUid) {
        try {
            return (JSONObject) user.call("/room/v5/get", "uid", String.valueOf(roomUid));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
