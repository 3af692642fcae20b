/*
 * Walks through my guild as its president, with one member who opened a room and one join request
 * still waiting. The test first waits for the new-request dot, the two-row member ranking, and the
 * single room on the licensed rooms tab. It then opens the new users list from the toolbar and
 * agrees to the waiting request, which must show the agreed text. Last, it opens the members list,
 * where the president is among the managers and the new user is among the plain members.
 */
package com.jaldavia.user.main.data.info.gonghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My guild as its president: the member ranking, the licensed rooms, the members list, and the new users list where I agree to one. */
@RunWith(RobolectricTestRunner.class)
public class GuildMembersTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void thePresidentSeesItsMembersAndAgreesToANewUser() throws Exception {
        StandInServer.Account president = AppRun.login("owl");
        String guildId = String.valueOf(GuildRun.publish(president, "Night Owls", "Welcome"));
        StandInServer.Account member = AppRun.server().register("mole", "secret", "mole");
        AppRun.server().call("/guild/apply", member, "guildId", guildId);
        // Audits request id "1", the literal id this test expects the mole's request to get as the
        // first one on the server.
        AppRun.server().call("/guild/audit", president, "id", "1", "status", "2");
        // The room the licensed rooms tab is expected to list under its title.
        AppRun.openRoom(member, "Mole hole", 1);
        // A second request that stays unanswered, so the new-request dot and the new users list
        // have something to show.
        AppRun.server().call("/guild/apply", AppRun.server().register("newbie", "secret", "newbie"), "guildId", guildId);

        GonghuiActivity mine = GuildRun.openMyGuild();
        assertTrue(AppRun.await(() -> mine.findViewById(R.id.view_new_msg).getVisibility() == View.VISIBLE));
        // The list is looked up inside the poll because it may not exist yet. It counts as loaded
        // only with two rows, the president and the mole.
        RecyclerView ranking = AppRun.await(() -> {
            RecyclerView list = mine.findViewById(R.id.gonghui_user_list);
            return list != null && list.getAdapter().getItemCount() == 2 ? list : null;
        });
        // The president ranks first, and the row reads its rank and name in brackets.
        assertEquals("[1][owl]", rowTexts(GuildRun.laidOut(ranking).getChildAt(0)));
        GonghuiMineFragment page = (GonghuiMineFragment) mine.getSupportFragmentManager().findFragmentByTag("GonghuiMineFragment");
        // The tab at index 1 of the page's fragments.
        GonghuiLicenseFragment rooms = (GonghuiLicenseFragment) page.getFragments().get(1); // the licensed rooms tab
        assertNotNull(AppRun.await(() -> rooms.getAdapter().getData().size() == 1));
        assertEquals("Mole hole", rooms.getAdapter().getData().get(0).getTitle());

        // The toolbar child at index 2 opens the new users list.
        AppRun.tap(((BaseToolBar) mine.findViewById(R.id.toolbar)).getChildAt(2));
        GonghuiNewUserActivity newUsers = Robolectric.buildActivity(GonghuiNewUserActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView requests = newUsers.findViewById(R.id.gonghui_new_user_list);
        assertNotNull(AppRun.await(() -> requests.getAdapter().getItemCount() == 2)); // the waiting one first
        View newbie = GuildRun.laidOut(requests).getChildAt(0);
        assertEquals("[newbie]", AppRun.texts(newbie.findViewById(R.id.name)));
        AppRun.tap(newbie.findViewById(R.id.agree));
        // The same first row now shows the agreed text.
        assertNotNull(AppRun.await(() -> AppRun.texts(GuildRun.laidOut(requests).getChildAt(0)).contains(newUsers.getString(R.string.agreed))));

        AppRun.tap(mine.findViewById(R.id.user_count));
        GonghuiSetUserActivity members = Robolectric.buildActivity(GonghuiSetUserActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView common = members.findViewById(R.id.gonghui_user_list);
        // The mole and the newly agreed user are the plain members. The president is listed among
        // the managers.
        assertNotNull(AppRun.await(() -> common.getAdapter().getItemCount() == 2));
        assertTrue(AppRun.texts(GuildRun.laidOut(members.findViewById(R.id.gonghui_manage_list))).contains("[owl]"));
        assertTrue(AppRun.texts(GuildRun.laidOut(common)).contains("[newbie]"));
    }

    /** The rank and name a ranking row shows. */
    private static String rowTexts(View row) {
        // Joins the two bracketed texts. For the top row this gives "[1][owl]".
        return AppRun.texts(row.findViewById(R.id.rank)) + AppRun.texts(row.findViewById(R.id.name));
    }
}
