/*
 * Seeds the server with two room tags and two activities and opens a room under each tag. After a
 * login, it checks what the main screen's hall shows: each tab's page texts, the tab strip, the
 * head, the banner and the newest users. It then opens more rooms and pulls the hall down with
 * simulated touches until each new room shows. Finally it switches to the active tab for the
 * activity list.
 */
package com.jaldavia.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.home.home.hall.page.HomePageFragment;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

import server.StandInServer;

/** The home hall as the main screen opens it: the rooms by tab, the head and banners; the meet page; the activities. */
@RunWith(RobolectricTestRunner.class)
public class HomeHallTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The texts of the hall's pages, by tab. */
    private static String pages(MainActivity main) {
        // A TreeMap orders the pages by tab id, so toString gives a stable text such as {0=...,
        // 1=..., 4=...} whatever order the fragment manager holds them in.
        Map<Integer, String> pages = new TreeMap<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                pages.put(f.getArguments().getInt("tabId"), AppRun.texts(f.getView()));
            }
        }
        return pages.toString();
    }

    /** The user's finger on the view pulls it down: a press, moves and a lift, through the window as a touch goes. */
    private static void pullDown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // The press lands 10 pixels below the view's top, at its horizontal middle.
        float y = at[1] + 10;
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Each event comes 50 ms after the previous one and 200 px lower (y, y+200, y+400,
            // y+600), making a 600 px drag down. The events are dispatched from the root so they
            // pass through the view hierarchy as a real touch would.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, actions[i], x, y + i * 200, 0));
        }
    }

    @Test
    public void listsRoomsByTabWithHeadAndBanners() throws Exception {
        StandInServer server = AppRun.server();
        server.content.put("roomTags", JSON.parseArray("[{id:1,name:'Chat',roomType:1},{id:4,name:'New',roomType:1}]"));
        server.content.put("activities", JSON.parseArray("[{actId:1,actName:'Spring party',type:1,skipType:3,skipUrl:'http://x'},"
                + "{actId:2,alertWinPic:'http://pic/banner.png',type:3,skipType:2,skipUrl:'100001'}]"));
        AppRun.openRoom(server.register("bob", "secret", "bob"), "Bob's den", 1);
        AppRun.openRoom(server.register("carol", "secret", "carol"), "Carol's corner", 4);
        AppRun.login("alice");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.await(() -> AppRun.texts(screen).contains("[bob][ID:100001]")));
        // Tab 0 lists both rooms, tab 1 only Bob's and tab 4 only Carol's, matching the tag each
        // room was opened under.
        String expected = "{0=[Bob's den][0][Carol's corner][0], 1=[Bob's den][0], 4=[Carol's corner][0]}";
        AppRun.await(() -> expected.equals(pages(main)));
        assertEquals(expected, pages(main));
        assertTrue(AppRun.texts(main.findViewById(R.id.home_mi_tab_indicator)).contains("[Chat][][New]"));
        assertTrue(AppRun.texts(main.findViewById(R.id.home_hall_head)).contains("[Bob's den]"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_banner_recommend).getVisibility());
        // The newest users run newest first: alice, who logged in last, then carol, then bob.
        assertTrue(AppRun.texts(main.findViewById(R.id.home_rv_welcome_newest_recycler)).startsWith("[alice][ID:100003][carol][ID:100002][bob]"));

        // rooms opened since show on the current tab when the user pulls the hall down, and each pull ends
        for (String name : new String[] {"dave", "erin"}) {
            AppRun.openRoom(server.register(name, "secret", name), name + "'s room", 1);
            pullDown(main.findViewById(R.id.home_vp_hall_pager));
            // The text before ", 1=" is tab 0's page, so each new room has to reach that page
            // after its pull for the wait to succeed.
            assertNotNull(AppRun.await(() -> pages(main).split(", 1=")[0].contains("[" + name + "'s room]")));
        }

        AppRun.tap(main.findViewById(R.id.home_ll_active));
        assertTrue(AppRun.await(() -> AppRun.texts(screen).contains("[Spring party]")));
    }
}
