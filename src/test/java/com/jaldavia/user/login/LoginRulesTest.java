package com.jaldavia.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.launch.activity.SplashActivity;
import com.jaldavia.service.impl.user.UserProfile;
import com.jaldavia.service.impl.user.base.LoginCtrl;
import com.pelridor.xchat_core.auth.AuthCoreImpl;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The rules the login rests on: the saved login is read back at the next start, and the splash refreshes the ticket. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @BeforeClass
    public static void startServer() {
        // Only the call matters. The returned server is not kept, and each test reaches it again
        // through AppRun.
        AppRun.server();
    }

    @Test
    public void theSavedLoginIsReadBackByTheNextStartsCores() throws Exception {
        StandInServer.Account henry = AppRun.login("henry");

        // A fresh profile is handed to a new LoginCtrl. The test expects the controller to fill
        // the profile's account from the saved login, so the controller itself needs no reference.
        UserProfile profile = new UserProfile();
        new LoginCtrl(profile);
        assertEquals(henry.uid, profile.getUserAccount().getUid());
        assertEquals(henry.token, profile.getUserAccount().getToken());
        // A newly built AuthCoreImpl, not the one CoreManager holds, must also come up with the
        // saved token as its ticket.
        assertEquals(henry.token, new AuthCoreImpl().getTicket());
    }

    @Test
    public void theSplashRefreshesTheTicketAndOneTheServerNoLongerKnowsSendsToLogin() throws Exception {
        StandInServer.Account ivy = AppRun.login("ivy");
        // Keeps the token from before the splash, so the refresh can be seen as a change in the
        // same Account object.
        String first = ivy.token;

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRun.await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals("com.jaldavia.home.MainActivity", next.getComponent().getClassName());
        // The account's token is read again after the splash. The test expects the server to have
        // replaced it, and the app's core to hold the new value.
        String refreshed = ivy.token;
        assertNotEquals(first, refreshed);
        assertEquals(refreshed, CoreManager.getCore(IAuthCore.class).getTicket());

        // Overwrites the token on the server, so the ticket the app holds is no longer one the
        // server knows.
        ivy.token = "logged in elsewhere";
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent afterStale = AppRun.await(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), afterStale.getComponent().getClassName());
    }
}
