/*
 * Checks the owner's topic and theme settings. The test seeds the server's roomBg content with two
 * themes, then opens and enters alice's room. From settings it goes to the topic screen and saves
 * a topic, which must appear in the session's room info and in the server's room record. It then
 * opens the theme dialog, picks the second row and confirms. The room info's background URL must
 * then equal that theme's picUrl.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.room.setting.RoomSettingActivity;
import com.jaldavia.room.setting.topic.RoomTopicActivity;
import com.jaldavia.room.theme.RoomThemeDialog;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.ui.BaseToolBar;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The owner sets the room's topic from its settings, then picks one of the published themes: the room reads back
 * the topic and the theme's picture as its background. */
@RunWith(RobolectricTestRunner.class)
public class RoomThemeTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void theOwnerSetsTheRoomsTopicAndTheme() throws Exception {
        // Builds two themes, ids 1 and 2, each with a picture under the server's own url; for
        // example, id 2 gives url() + "/theme/2.png".
        JSONArray themes = new JSONArray();
        for (int id = 1; id <= 2; id++) {
            JSONObject theme = new JSONObject();
            theme.put("id", id);
            theme.put("picUrl", AppRun.server().url() + "/theme/" + id + ".png");
            themes.add(theme);
        }
        // Stored before login, so both themes are on the server before the app asks for them.
        AppRun.server().content.put("roomBg", themes);
        StandInServer.Account alice = AppRun.login("alice");
        CoreManager.getCore(IHomeService.class).getHomeMgr().openRoom("Alice's room", 3, 1, "");
        // Polls until the server holds a room record under alice's uid.
        assertNotNull(AppRun.await(() -> AppRun.server().rooms.get(alice.uid)));
        RoomActivity room = RoomRun.enter(alice.uid);

        RoomSettingActivity setting = RoomRun.settings(room);
        AppRun.tap(setting.findViewById(R.id.rl_room_tip));
        // The tap only records an intent on the settings activity. The topic activity is built
        // from that recorded intent, because Robolectric does not launch started activities
        // itself.
        RoomTopicActivity topic = Robolectric.buildActivity(RoomTopicActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        ((EditText) topic.findViewById(R.id.room_et_topic)).setText("Songs of the sea");
        AppRun.tap(((BaseToolBar) topic.findViewById(R.id.room_tb_topic_title)).getTvRightTitle());
        // The topic is checked twice: first the session's room info, polled, then the server
        // record's playInfo, read once after the local value has arrived.
        assertNotNull(AppRun.await(() -> "Songs of the sea".equals(roomInfo().getPlayInfo())));
        assertEquals("Songs of the sea", AppRun.server().rooms.get(alice.uid).getString("playInfo"));
        assertNotNull(AppRun.await(topic::isFinishing));

        AppRun.tap(setting.findViewById(R.id.bg_layout));
        // Returns the latest dialog cast to RoomThemeDialog, or null while the latest dialog is of
        // any other type, which keeps the wait going.
        RoomThemeDialog dialog = AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof RoomThemeDialog ? (RoomThemeDialog) ShadowDialog.getLatestDialog() : null);
        RecyclerView list = dialog.findViewById(R.id.roomRvThemeRecycler);
        // Waits until the theme list has laid out exactly two child rows, one for each seeded
        // theme.
        assertNotNull(AppRun.await(() -> RoomRun.shows(list, "") && list.getChildCount() == 2 ? list : null));
        // Child 1 is the second row, which is why the final check reads index 1 of the themes
        // array.
        AppRun.tap(list.getChildAt(1));
        AppRun.tap(dialog.findViewById(R.id.roomRvThemeConfig));
        assertNotNull(AppRun.await(() -> themes.getJSONObject(1).getString("picUrl").equals(roomInfo().getBackPicUrl())));
    }

    /**
     * Reads the session's current room info; it is called afresh on every poll, so each read sees
     * the latest object.
     */
    private static com.jaldavia.service.api.room.info.RoomInfo roomInfo() {
        return CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo();
    }
}
