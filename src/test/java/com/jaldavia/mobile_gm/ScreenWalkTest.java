/*
 * Walks by finger touches from the splash through the login pages to the main screen, on a 360 by
 * 740 dp screen with native graphics, so views get real sizes and pictures. At each screen it
 * prints the view tree, saves a picture and fails if any control is 0 px. The splash's started
 * intent opens the login screen, where it visits the phone page and leaves through the title bar,
 * then uses the id page. It types the registered uid and password and builds MainActivity from the
 * intent the login starts. It then touches five tabs in turn; each touch must change the visible
 * fragment.
 */
package com.jaldavia.mobile_gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldavia.home.MainActivity;
import com.jaldavia.mobile_gm.ui.launch.activity.SplashActivity;
import com.jaldavia.user.R;
import com.jaldavia.user.login.LoginActivity;
import com.jaldavia.user.login.LoginScreen;
import com.jaldavia.user.login.home.IdLoginFragment;
import com.jaldavia.user.login.home.LoginFragment;
import com.jaldavia.user.login.phone.PhoneLoginFragment;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** The first screens on a phone of 360 by 740 dp, reached by touch from the start as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** Prints the screen's views and writes its picture (target/screens/name.png); no control it shows is 0 px. */
    private static void assertAllTouchable(String name, Activity screen) {
        // Comparing against an empty list makes a failure print the untouchable views themselves.
        assertEquals(new ArrayList<String>(), Screens.look(name, screen.getWindow().getDecorView()));
    }

    /** The page the main screen shows: its visible fragment. */
    private static String shownPage(MainActivity main) {
        // The first visible fragment wins; "" comes back when none is visible.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                return page.getClass().getName();
            }
        }
        return "";
    }

    @Test
    public void aNewUserLogsInAndOpensEachTabByTouch() throws Exception {
        StandInServer.Account user = AppRun.server().register("walker", "secret", "walker");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = LoginScreen.open(AppRun.await(() -> shadowOf(splash).getNextStartedActivity()));
        View first = LoginScreen.page(login, LoginFragment.TAG);
        assertAllTouchable("login", login);

        Screens.touch(first.findViewById(R.id.user_new_login_ll_phone));
        View phone = LoginScreen.page(login, PhoneLoginFragment.TAG);
        assertAllTouchable("login_phone", login);
        // The title bar's first child is touched to leave the phone page, and the login page is
        // then looked up again by its tag.
        Screens.touch(((ViewGroup) phone.findViewById(R.id.title_bar)).getChildAt(0));

        Screens.touch(LoginScreen.page(login, LoginFragment.TAG).findViewById(R.id.user_new_login_ll_id));
        View page = LoginScreen.page(login, IdLoginFragment.TAG);
        assertAllTouchable("login_id", login);
        // Each field is touched first so it must be reachable by a finger; setText then types
        // without a keyboard.
        Screens.touch(page.findViewById(R.id.id_value));
        ((TextView) page.findViewById(R.id.id_value)).setText(String.valueOf(user.uid));
        Screens.touch(page.findViewById(R.id.pass_value));
        ((TextView) page.findViewById(R.id.pass_value)).setText("secret");
        Screens.touch(page.findViewById(R.id.login));
        // MainActivity is built from the exact intent the login started, so any extras the login
        // put on it reach the main screen.
        Intent next = AppRun.await(() -> shadowOf(login).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        assertAllTouchable("main", main);
        for (int tab : new int[] {R.id.home_ll_active, R.id.home_ll_find, R.id.home_ll_msg, R.id.home_ll_me, R.id.home_ll_hall}) {
            // The page shown before each tap is the one the previous round left, so each tab must
            // differ from its predecessor, not from every earlier tab.
            String shown = shownPage(main);
            Screens.touch(main.findViewById(tab));
            // The supplier yields the new page name only once it differs from the old one; until
            // then it returns null and the wait keeps running the looper.
            assertNotEquals(shown, AppRun.await(() -> shown.equals(shownPage(main)) ? null : shownPage(main)));
            // Pictures are named after the tab's id entry, e.g. main_home_ll_msg.png.
            assertAllTouchable("main_" + main.getResources().getResourceEntryName(tab), main);
        }
    }
}
