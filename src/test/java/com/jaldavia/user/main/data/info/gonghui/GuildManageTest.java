/*
 * Runs the president's management of the guild's members list. A guild is published, and two users
 * apply and are each audited by the president on the server. The test opens my guild and then its
 * members list from the member count. It switches the toolbar's right title into choosing, and
 * picks the first plain member as a manager through the confirm dialog. Then it removes the
 * remaining one the same way, and checks after each step how many rows the managers and plain
 * members lists hold.
 */
package com.jaldavia.user.main.data.info.gonghui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The guild's members list as its president manages it: a chosen member made a manager, another removed. */
@RunWith(RobolectricTestRunner.class)
public class GuildManageTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void thePresidentNamesAManagerAndRemovesAMember() throws Exception {
        StandInServer.Account president = AppRun.login("owl");
        String guildId = String.valueOf(GuildRun.publish(president, "Night Owls", "Welcome"));
        for (String name : new String[]{"mole", "vole"}) {
            // The apply call answers with the request's id as a String. The audit that follows
            // takes that id.
            String request = (String) AppRun.server().call("/guild/apply", AppRun.server().register(name, "secret", name), "guildId", guildId);
            AppRun.server().call("/guild/audit", president, "id", request, "status", "2");
        }

        GonghuiActivity mine = GuildRun.openMyGuild();
        // The edit button showing means my guild has loaded with the president's view.
        assertNotNull(AppRun.await(() -> mine.findViewById(R.id.modify).isShown()));
        AppRun.tap(mine.findViewById(R.id.user_count));
        GonghuiSetUserActivity members = Robolectric.buildActivity(GonghuiSetUserActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView managers = members.findViewById(R.id.gonghui_manage_list);
        RecyclerView common = members.findViewById(R.id.gonghui_user_list);
        // Both applicants, mole and vole, start as plain members.
        assertNotNull(AppRun.await(() -> common.getAdapter().getItemCount() == 2));
        AppRun.tap(members.<BaseToolBar>findViewById(R.id.toolbar).getTvRightTitle()); // "manage": choosing

        AppRun.tap(GuildRun.laidOut(common).getChildAt(0));
        AppRun.tap(members.findViewById(R.id.tv_manage));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        // The managers list grows to two and the plain list shrinks to one.
        assertNotNull(AppRun.await(() -> managers.getAdapter().getItemCount() == 2 && common.getAdapter().getItemCount() == 1));
        // The new manager is the second row of the managers list.
        assertTrue(AppRun.texts(GuildRun.laidOut(managers).getChildAt(1)).contains("[mole]"));

        // The only plain member left is the first row, and it is removed next.
        AppRun.tap(GuildRun.laidOut(common).getChildAt(0));
        AppRun.tap(members.findViewById(R.id.tv_del));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_tv_dialog_ok));
        assertNotNull(AppRun.await(() -> common.getAdapter().getItemCount() == 0));
    }
}
