/*
 * Checks that the president's edit of the announcement reaches both the guild on the server and my
 * guild's screen. The test publishes a guild with "Welcome" and waits for my guild to show it. It
 * opens the edit screen from the edit button, where the current text must be filled in. It submits
 * padded text through the toolbar and waits for the edit screen to finish.
 */
package com.jaldavia.user.main.data.info.gonghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The president edits the guild's announcement from my guild: the guild keeps it and my guild shows it. */
@RunWith(RobolectricTestRunner.class)
public class GuildNoticeTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void thePresidentsNewAnnouncementIsTheGuilds() throws Exception {
        StandInServer.Account president = AppRun.login("owl");
        GuildRun.publish(president, "Night Owls", "Welcome");

        GonghuiActivity mine = GuildRun.openMyGuild();
        TextView announce = mine.findViewById(R.id.gonghui_announce);
        assertNotNull(AppRun.await(() -> "Welcome".equals(announce.getText().toString())));
        AppRun.tap(mine.findViewById(R.id.modify));
        EditGonghuiAnnouceActivity edit = Robolectric.buildActivity(EditGonghuiAnnouceActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        EditText content = edit.findViewById(R.id.content);
        assertEquals("Welcome", content.getText().toString());
        // Spaces around the text. The checks below expect them trimmed away.
        content.setText("  Party at nine ");
        // Finds the toolbar view that shows the submit string and taps it.
        AppRun.tap(AppRun.tappableShowing(edit.findViewById(R.id.toolbar), edit.getString(R.string.submit)));

        assertTrue(AppRun.await(edit::isFinishing));
        // The already open my guild shows the new text without being opened again.
        assertEquals("Party at nine", announce.getText().toString());
        // The guild is the only one published, so it sits at index 0 of the server's guilds.
        assertEquals("Party at nine", AppRun.server().content.get("guilds").getJSONObject(0).getString("notice"));
    }
}
