/*
 * Logs in, builds the main screen and checks that the hall tab starts visible. Tapping the active
 * tab then shows the active fragment and hides the hall, and tapping the hall tab reverses that.
 */
package com.jaldavia.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import com.jaldavia.home.home.active.HomeActiveFragment;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen as the start opens it after a login: its tabs, and switching between them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void opensOnTheHallAndSwitchesTabs() throws Exception {
        AppRun.login("alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = main.getSupportFragmentManager();
        // The hall fragment is found by its tag, and the wait gives the login and layout time to
        // show it.
        assertTrue(AppRun.await(() -> fragments.findFragmentByTag("HomeFragment").isVisible()));

        AppRun.tap(main.findViewById(R.id.home_ll_active));
        // The active fragment is checked for null before isVisible, since findFragmentByTag
        // returns null until a fragment with that tag is added.
        assertTrue(AppRun.await(() -> fragments.findFragmentByTag(HomeActiveFragment.TAG) != null
                && fragments.findFragmentByTag(HomeActiveFragment.TAG).isVisible()));
        assertFalse(fragments.findFragmentByTag("HomeFragment").isVisible());

        AppRun.tap(main.findViewById(R.id.home_ll_hall));
        assertTrue(AppRun.await(() -> fragments.findFragmentByTag("HomeFragment").isVisible()));
        assertFalse(fragments.findFragmentByTag(HomeActiveFragment.TAG).isVisible());
    }
}
