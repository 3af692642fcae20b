/*
 * Hands the login screen a Google sign-in result through onActivityResult instead of running
 * Google's screen. The account is built from JSON with an id token and an expiry one hour past
 * now. The server then holds a new account with no phone, so the login shows the phone bind page.
 * After binding, the login moves to LoginInfoFragment, and the server account's username and phone
 * are checked.
 */
package com.jaldavia.user.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.user.R;
import com.jaldavia.user.login.bind.PhoneBindFragment;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Google's sign-in result (the account Google's sign-in screen hands back) logs in through the server; the new
 * account has no phone, so the login asks to bind one, then goes on to the profile page.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void signsInWithGoogleAndBindsAPhone() throws Exception {
        LoginActivity login = LoginScreen.open();
        // expirationTime is in seconds: the current millisecond time divided by 1000, plus 3600
        // for one hour.
        GoogleSignInAccount google = GoogleSignInAccount.zaa("{\"id\":\"g1\",\"tokenId\":\"google-id-token-1\","
                + "\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600) + ",\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[]}");
        // The result comes with RESULT_OK and the account in the googleSignInAccount extra.
        login.onActivityResult(10086, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", google));

        View bind = LoginScreen.page(login, PhoneBindFragment.TAG);
        LoginScreen.enterPhoneAndCode(bind, "13800000004");
        LoginScreen.tap(bind, R.id.user_new_login_iv_next);

        LoginScreen.page(login, "LoginInfoFragment");
        // Looks up the server's account by the uid the app's profile now holds.
        StandInServer.Account signedIn = AppRun.server().accounts.get(
                CoreManager.getCore(IUserService.class).getProfile().getUserAccount().getUid());
        // The expected username is google: followed by the tokenId given above.
        assertEquals("google:google-id-token-1", signedIn.username);
        // The bound phone is expected as 86 followed by the digits entered.
        assertEquals("8613800000004", signedIn.user.getString("phone"));
    }
}
