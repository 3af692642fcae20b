/*
 * Checks what my guild lets a plain member do. The test sets up a guild with one agreed member,
 * who is the one logged in, and one waiting request. My guild must show the announcement. It must
 * hide the new-request dot, even though a request is waiting, and it must hide the edit button and
 * the toolbar's right icon.
 */
package com.jaldavia.user.main.data.info.gonghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** What my guild lets a plain member do: read it, but neither edit its announcement nor see its join requests. */
@RunWith(RobolectricTestRunner.class)
public class GuildRulesTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void aPlainMemberReadsTheGuildWithoutItsEditing() throws Exception {
        StandInServer.Account president = AppRun.server().register("owl", "secret", "owl");
        String guildId = String.valueOf(GuildRun.publish(president, "Night Owls", "Welcome"));
        StandInServer.Account member = AppRun.login("mole");
        AppRun.server().call("/guild/apply", member, "guildId", guildId);
        // Request id "1" is the member's request, the first one on the server.
        AppRun.server().call("/guild/audit", president, "id", "1", "status", "2");
        // A request left waiting, so the hidden dot shows that plain members cannot see join
        // requests, not that there are none.
        AppRun.server().call("/guild/apply", AppRun.server().register("newbie", "secret", "newbie"), "guildId", guildId);

        GonghuiActivity mine = GuildRun.openMyGuild();
        TextView announce = mine.findViewById(R.id.gonghui_announce);
        assertNotNull(AppRun.await(() -> "Welcome".equals(announce.getText().toString())));
        View newRequests = mine.findViewById(R.id.view_new_msg);
        assertNotNull(AppRun.await(() -> newRequests.getVisibility() == View.GONE)); // once the join requests answered
        assertEquals(View.GONE, mine.findViewById(R.id.modify).getVisibility());
        assertEquals(View.GONE, ((BaseToolBar) mine.findViewById(R.id.toolbar)).getIvRight().getVisibility());
    }
}
