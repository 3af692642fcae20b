/*
 * Registers two accounts, dan and eve, with the same phone and logs in by phone and code. The
 * account dialog must list both. The test picks eve's row and submits. MainActivity must be
 * started, and the profile's uid must be eve's.
 */
package com.jaldavia.user.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.user.R;
import com.jaldavia.user.login.phone.PhoneLoginFragment;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A phone with several accounts: the login offers them in AccountDialog and logs in as the one picked. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void picksOneOfThePhonesAccountsAndLogsInAsIt() throws Exception {
        StandInServer.Account dan = AppRun.server().register("dan", "pw1", "Dan");
        StandInServer.Account eve = AppRun.server().register("eve", "pw2", "Eve");
        // Both stored phones are 86 followed by the digits entered below, 13800000003.
        dan.user.put("phone", "8613800000003");
        eve.user.put("phone", "8613800000003");
        LoginActivity login = LoginScreen.open();
        AppRun.tap(login.findViewById(R.id.user_new_login_ll_phone));
        View page = LoginScreen.page(login, PhoneLoginFragment.TAG);
        LoginScreen.enterPhoneAndCode(page, "13800000003");
        LoginScreen.tap(page, R.id.user_new_login_phone_submit);

        Dialog accounts = LoginScreen.accountDialog();
        RecyclerView list = accounts.findViewById(R.id.user_new_login_dialog_rv_account);
        // One row per account on the phone: two.
        assertEquals(2, list.getChildCount());
        // The test does not rely on row order; row 0 is taken if its texts include [Eve],
        // otherwise row 1.
        View eveRow = AppRun.texts(list.getChildAt(0)).contains("[Eve]") ? list.getChildAt(0) : list.getChildAt(1);
        AppRun.tap(eveRow);
        // The submit button is searched in the dialog window's whole view tree.
        LoginScreen.tap(accounts.getWindow().getDecorView(), R.id.user_new_login_dialog_account_tv_submit);

        // Polls until the login screen has started another activity, then checks its class name.
        Intent next = AppRun.await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals("com.jaldavia.home.MainActivity", next.getComponent().getClassName());
        // Comparing the profile's uid with eve's shows the login switched to the account picked,
        // not just to any account on the phone.
        assertEquals(eve.uid, CoreManager.getCore(IUserService.class).getProfile().getUserAccount().getUid());
    }
}
