/*
 * Logs in by account id and password on the id page. An empty form must show the local not-null
 * toast. A wrong password must show the server's message. The right password must start
 * MainActivity.
 */
package com.jaldavia.user.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.user.R;
import com.jaldavia.user.login.home.IdLoginFragment;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Log in with the account id and password, from the login screen as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class IdLoginTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void logsInWithIdAndPasswordAndShowsTheServersMessageOnAWrongOne() throws Exception {
        StandInServer.Account bob = AppRun.server().register("bob", "pw123", "Bob");
        LoginActivity login = LoginScreen.open();
        AppRun.tap(login.findViewById(R.id.user_new_login_ll_id));
        View page = LoginScreen.page(login, IdLoginFragment.TAG);

        AppRun.tap(page.findViewById(R.id.login));
        // Empty fields give the id_or_password_not_null toast, checked right after the tap with no
        // wait.
        assertEquals(login.getString(R.string.id_or_password_not_null), ShadowToast.getTextOfLatestToast());

        ((TextView) page.findViewById(R.id.id_value)).setText(String.valueOf(bob.uid));
        ((TextView) page.findViewById(R.id.pass_value)).setText("wrong");
        AppRun.tap(page.findViewById(R.id.login));
        // LoginScreen.toast is given the expected text, and its return value must equal that text.
        assertEquals("wrong account or password", LoginScreen.toast("wrong account or password"));

        ((TextView) page.findViewById(R.id.pass_value)).setText("pw123");
        // Advances the main looper by one second before the next login tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.tap(page.findViewById(R.id.login));
        // Polls until the login screen has started another activity, then checks its class name.
        Intent next = AppRun.await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals("com.jaldavia.home.MainActivity", next.getComponent().getClassName());
    }
}
