package com.jaldavia.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.user.R;
import com.jaldavia.user.login.home.LoginFragment;
import com.jaldavia.user.login.phone.PhoneLoginFragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Register with a phone code: the new account fills its profile page and arrives at the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void registersWithAPhoneCodeFillsTheProfileAndOpensMain() throws Exception {
        LoginActivity login = submitPhoneCode("13800000001");

        // The profile page is looked up by its tag. It only appears because this number has no
        // account yet.
        androidx.fragment.app.Fragment info = AppRun.await(() -> login.getSupportFragmentManager().findFragmentByTag("LoginInfoFragment"));
        View profile = info.requireView();
        ((TextView) profile.findViewById(R.id.user_et_login_nick)).setText("Carol");
        // The test later expects the stored gender to be 1 after this option is tapped.
        LoginScreen.tap(profile, R.id.user_login_info_man);
        File avatar = File.createTempFile("avatar", ".png");
        // A small file at a temporary path stands as the picked avatar. Only its name is checked
        // later.
        Files.write(avatar.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(avatar.getPath());
        // Hands the fragment the result a picture picker would return. It is a selection list with
        // one LocalMedia whose compress path is the temporary file.
        info.onActivityResult(188, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(picked))));
        LoginScreen.tap(profile, R.id.user_tv_login_goto);

        Intent next = AppRun.await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals("com.jaldavia.home.MainActivity", next.getComponent().getClassName());
        // The stored phone carries "86" ahead of the typed number, so "13800000001" is found as
        // "8613800000001".
        StandInServer.Account carol = AppRun.server().accounts.values().stream()
                .filter(a -> "8613800000001".equals(a.user.getString("phone"))).findFirst().get();
        assertEquals("Carol", carol.user.getString("nick"));
        assertEquals(1, carol.user.getIntValue("gender"));
        // Compares only the text after the last '/'. For example, ".../avatar123.png" leaves
        // "avatar123.png", which must equal the temporary file's name.
        assertEquals(avatar.getName(), carol.user.getString("avatar").substring(carol.user.getString("avatar").lastIndexOf('/') + 1));
    }

    @Test
    public void backFromTheProfilePageShowsTheLoginPage() throws Exception {
        // Uses a different number from the first test, so this one also reaches the profile page
        // of a new account.
        LoginActivity login = submitPhoneCode("13800000002");
        LoginScreen.page(login, "LoginInfoFragment");

        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LoginScreen.page(login, LoginFragment.TAG);
        // The profile fragment is still attached after back, but it must no longer be visible.
        assertFalse(login.getSupportFragmentManager().findFragmentByTag("LoginInfoFragment").isVisible());
    }

    /** The login screen, its phone page, a phone and the code sent to it, submitted: a new account goes on to its profile page. */
    private static LoginActivity submitPhoneCode(String phone) throws InterruptedException {
        LoginActivity login = LoginScreen.open();
        AppRun.tap(login.findViewById(R.id.user_new_login_ll_phone));
        View page = LoginScreen.page(login, PhoneLoginFragment.TAG);
        LoginScreen.enterPhoneAndCode(page, phone);
        // Waits for the sent toast before submitting, so the code request has been answered first.
        LoginScreen.toast(login.getString(R.string.sms_sent_successfully));
        LoginScreen.tap(page, R.id.user_new_login_phone_submit);
        return login;
    }
}
