/*
 * Covers joining a guild from the guild search that a user with no guild gets as "my guild". The
 * first test has a president publish two guilds, then logs in a second account and searches for
 * one of them. It applies through the confirm dialog and dismisses the success dialog. It then has
 * the president audit the request on the server. After that, a freshly opened my guild must show
 * the joined guild and its member count. The second test checks that a search run after the cancel
 * button still finds its guild.
 */
package com.jaldavia.user.main.data.info.gonghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** With no guild yet, my guild is the guild search: I find one, ask to join it, and once agreed it is my guild. */
@RunWith(RobolectricTestRunner.class)
public class GuildJoinTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aFoundGuildIsJoinedOnceItsPresidentAgrees() throws Exception {
        StandInServer.Account president = AppRun.server().register("owl", "secret", "owl");
        // The returned id is used later to list this guild's join requests.
        int guildId = GuildRun.publish(president, "Night Owls", "Welcome");
        // A second guild whose name does not match "owls", so the search must filter down to one
        // result.
        GuildRun.publish(president, "Early Birds", "");
        AppRun.login("joiner");

        GonghuiActivity search = GuildRun.openMyGuild();
        EditText box = search.findViewById(R.id.search);
        box.setText("owls");
        // The search runs on the keyboard's search action, not on each typed letter.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.gonghui_list);
        assertNotNull(AppRun.await(() -> found.getAdapter().getItemCount() == 1));
        // laidOut gives the list real rows, so getChildAt(0) finds the first result's view.
        TextView apply = GuildRun.laidOut(found).getChildAt(0).findViewById(R.id.apply_for);
        assertEquals("[Night Owls]", AppRun.texts(found.getChildAt(0).findViewById(R.id.name)));
        AppRun.tap(apply);
        // The first dialog asks for confirmation. Its OK button sends the application.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(search.getString(R.string.apply_success_wait_agree))));
        // Dismisses the second dialog, which shows that the request is waiting for agreement.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        // Reads the row again after a new layout. The apply button must now show the applied text.
        assertEquals(search.getString(R.string.applied), ((TextView) GuildRun.laidOut(found).getChildAt(0).findViewById(R.id.apply_for)).getText().toString());

        // the president agrees from his new users list
        JSONArray requests = (JSONArray) AppRun.server().call("/guild/newMemberList", president, "guildId", String.valueOf(guildId));
        // The later checks treat this status "2" audit as the president agreeing.
        AppRun.server().call("/guild/audit", president, "id", requests.getJSONObject(0).getString("id"), "status", "2");

        // Opened anew, so my guild loads again and now shows the joined guild instead of the
        // search.
        GonghuiActivity mine = GuildRun.openMyGuild();
        assertTrue(AppRun.await(() -> AppRun.texts(mine.getWindow().getDecorView()).contains("[Night Owls]")));
        // Two people, the president and the joiner, followed by the people string.
        assertEquals("2" + mine.getString(R.string.people), ((TextView) mine.findViewById(R.id.user_count)).getText().toString());
    }

    @Test
    public void aSearchAfterClearingTheBoxShowsItsGuild() throws Exception {
        StandInServer.Account president = AppRun.server().register("fox", "secret", "fox");
        GuildRun.publish(president, "Red Foxes", "");
        GuildRun.publish(president, "Blue Jays", "");
        AppRun.login("seeker");

        GonghuiActivity search = GuildRun.openMyGuild();
        EditText box = search.findViewById(R.id.search);
        RecyclerView found = search.findViewById(R.id.gonghui_list);
        box.setText("foxes");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(AppRun.await(() -> found.getAdapter().getItemCount() == 1));
        // The cancel button runs between two searches, and the second search must still show its
        // match.
        AppRun.tap(search.findViewById(R.id.cancel));
        box.setText("jays");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(AppRun.await(() -> AppRun.texts(GuildRun.laidOut(found)).contains("[Blue Jays]")));
    }
}
