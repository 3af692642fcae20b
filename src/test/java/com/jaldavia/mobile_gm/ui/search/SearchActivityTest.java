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

/** Searching users from the hall's search button; an empty text is not searched. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void findsUsersByTextAndSendsNoEmptyQuery() throws Exception {
        AppRun.server().register("bob", "secret", "Bobby");
        AppRun.server().register("carol", "secret", "Carol");
        AppRun.login("alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_btn_search).performClick();
        Intent next = AppRun.await(() -> shadowOf(main).getNextStartedActivity());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        ViewGroup root = (ViewGroup) search.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        EditText input = (EditText) root.getChildAt(0);
        View results = root.getChildAt(1);

        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.await(() -> !AppRun.texts(results).isEmpty());
        assertEquals("", AppRun.texts(results));

        input.setText("bob");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.await(() -> !AppRun.texts(results).isEmpty());
        assertEquals("[Bobby  ID:100001]", AppRun.texts(results));
    }
}
