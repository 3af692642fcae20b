/*
 * Runs the forgot-password flow from the login screen opened at that page. grace's account is
 * given a phone. Entering its number and code and tapping next lists her account in the account
 * dialog. Picking it leads to the reset page, where two matching new passwords change her password
 * on the server. A second tap on the same next button then returns to the login home page.
 */
package com.jaldavia.user.login;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.user.R;
import com.jaldavia.user.login.forget.ForgetPasswordFragment;
import com.jaldavia.user.login.home.LoginFragment;
import com.jaldavia.user.login.reset.ResetPasswordFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Forgot the password: the phone's code lists its accounts, and the one picked gets a new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void resetsThePasswordWithAPhoneCode() throws Exception {
        StandInServer.Account grace = AppRun.server().register("grace", "forgotten", "Grace");
        // Stored as 86 followed by the 13800000005 typed below.
        grace.user.put("phone", "8613800000005");
        // the login screen opened at its forget-password page (IUserModuleSvr.openLogin's page 4)
        LoginActivity login = LoginScreen.open(new Intent().putExtra("page_type", 4));
        View forget = LoginScreen.page(login, ForgetPasswordFragment.TAG);
        LoginScreen.enterPhoneAndCode(forget, "13800000005");
        LoginScreen.tap(forget, R.id.user_new_login_iv_next);

        Dialog accounts = LoginScreen.accountDialog();
        RecyclerView list = accounts.findViewById(R.id.user_new_login_dialog_rv_account);
        // The row's texts in order: the ID label with a full-width colon and the uid, then the
        // nickname.
        assertEquals("[ID：" + grace.uid + "][Grace]", AppRun.texts(list.getChildAt(0)));
        AppRun.tap(list.getChildAt(0));
        LoginScreen.tap(accounts.getWindow().getDecorView(), R.id.user_new_login_dialog_account_tv_submit);

        View reset = LoginScreen.page(login, ResetPasswordFragment.TAG);
        ((TextView) reset.findViewById(R.id.user_new_login_et_password)).setText("remembered");
        ((TextView) reset.findViewById(R.id.user_new_login_et_confirm_password)).setText("remembered");
        LoginScreen.tap(reset, R.id.user_new_login_tv_next);
        // Waits for the user_ll_login_is_find view to become visible; the wait's result is not
        // asserted, so the password check below is what fails.
        AppRun.await(() -> reset.findViewById(R.id.user_ll_login_is_find).getVisibility() == View.VISIBLE);
        // grace.password is the server's own record, so this checks that the change reached the
        // server.
        assertEquals("remembered", grace.password);

        // The same next button, tapped after success, leads to the LoginFragment page, which
        // LoginScreen.page then looks up.
        LoginScreen.tap(reset, R.id.user_new_login_tv_next);
        LoginScreen.page(login, LoginFragment.TAG);
    }
}
