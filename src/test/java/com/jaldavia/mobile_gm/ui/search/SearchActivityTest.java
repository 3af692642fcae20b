/*
 * Searches from MainActivity. It opens SearchActivity from the intent that the search button
 * starts, then reads the input and the two result lists by their position under the content view.
 * It checks that blank text shows no results and that "bob" finds both the user and the room.
 */
package com.jaldavia.mobile_gm.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching users and rooms from the hall's search button; an empty text is not searched. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void findsUsersAndRoomsByTextAndSendsNoEmptyQuery() throws Exception {
        // Bob's nick, Bobby, and his room title both contain "bob", while carol's room matches
        // neither query.
        AppRun.openRoom(AppRun.server().register("bob", "secret", "Bobby"), "Bob's den", 1);
        AppRun.openRoom(AppRun.server().register("carol", "secret", "Carol"), "Jazz night", 1);
        AppRun.login("alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.tap(main.findViewById(R.id.home_btn_search));
        // Robolectric records the started activity rather than running it, so the test builds
        // SearchActivity from that intent.
        Intent next = AppRun.await(() -> shadowOf(main).getNextStartedActivity());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        // The input, the user list and the room list are taken as the first three children in this
        // order.
        ViewGroup root = (ViewGroup) search.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        EditText input = (EditText) root.getChildAt(0);
        View users = root.getChildAt(1);
        View rooms = root.getChildAt(2);

        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.await(() -> !(AppRun.texts(users) + AppRun.texts(rooms)).isEmpty());
        assertEquals("", AppRun.texts(users) + AppRun.texts(rooms));

        input.setText("bob");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.await(() -> !AppRun.texts(rooms).isEmpty() && !AppRun.texts(users).isEmpty());
        // The server's register hands out uids counting up from 100001.
        assertEquals("[Bobby  ID:100001]", AppRun.texts(users));
        assertEquals("[Bob's den  ID:100001]", AppRun.texts(rooms));
    }
}
