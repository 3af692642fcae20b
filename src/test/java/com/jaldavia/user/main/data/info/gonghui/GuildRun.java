package com.jaldavia.user.main.data.info.gonghui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldavia.app.R;
import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.user.main.data.info.SettingFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The guild tests' run: a guild the operators publish, and my guild opened from my page's settings panel. */
final class GuildRun {

    private GuildRun() {
    }

    /** Publishes a guild presided over by the account, as the operators do; its id. */
    static int publish(StandInServer.Account president, String name, String notice) {
        // The server's guild list is made on the first publish.
        JSONArray guilds = AppRun.server().content.computeIfAbsent("guilds", kind -> new JSONArray());
        JSONObject guild = new JSONObject();
        // Ids run from 1 in publish order; the guild number adds 8000, so the first guild is 8001
        // and the second 8002.
        guild.put("id", guilds.size() + 1);
        guild.put("guildNumber", String.valueOf(8000 + guilds.size() + 1));
        guild.put("name", name);
        guild.put("notice", notice);
        guild.put("createBy", president.uid);
        guilds.add(guild);
        return guild.getIntValue("id");
    }

    /** My page (the me tab), its settings panel, then its guild item: the guild screen it opens. */
    static GonghuiActivity openMyGuild() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 4)).setup().get();
        AppRun.tap(main.findViewById(R.id.user_more));
        // Runs the queued work so the settings panel is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment panel = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getSimpleName());
        View item = panel.getDialog().findViewById(R.id.ll_gonghui);
        AppRun.await(item::hasOnClickListeners); // the guild status answered
        AppRun.tap(item);
        // Robolectric only records the started intent; the guild screen is built from it.
        return Robolectric.buildActivity(GonghuiActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Lays a list out so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // A zero spec measures unbounded; laid out at 1000 by 4000 pixels, rows up to that height
        // get bound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }
}
