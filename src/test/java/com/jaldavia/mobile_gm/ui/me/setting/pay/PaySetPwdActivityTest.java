/*
 * Walks one user through setting the pay password and then changing it, and a second user through
 * asking for a code with no phone. Every step taps PaySetPwdActivity's confirm or get-code view
 * and then checks either the latest toast or the page's next state. The server's answers arrive
 * asynchronously, so the test waits with AppRun.await before each check that depends on one.
 * Activities are built by open(), and toast texts are compared against string resources loaded by
 * text().
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay;

import static com.jaldavia.mobile_gm.ui.me.PayRun.codeSentBy;
import static com.jaldavia.mobile_gm.ui.me.PayRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.PayRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaySetPwdActivityTest {

    // one test per class here: ButterKnife re-enables clicks through a handler on the first test's main looper

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * The boolean is passed as the isSetPassWord extra. In the test below, false leads to the
     * new-password form and true to the form that asks for the old password.
     */
    private static PaySetPwdActivity open(boolean modify) {
        return Robolectric.buildActivity(PaySetPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaySetPwdActivity.class).putExtra("isSetPassWord", modify)).setup().get();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void setsThePayPasswordWithTheCodeSentToThePhoneSixDigitsTheSameTwiceAndChangesItOnlyWithTheOldOne() throws Exception {
        PayRun.loginWithPhone("pia");
        PaySetPwdActivity set = open(false);
        // With the code field still empty, the first tap only raises the empty-code toast.
        tap(set.userTvPayConfig);
        assertEquals(text(R.string.verification_code_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        set.userEtPaySmsCode.setText(codeSentBy(set.userTvPayGetSmsCode));
        tap(set.userTvPayConfig);
        // The code is checked by the server, so the password form appears some time after the tap.
        AppRun.await(() -> set.userLlPayPwdRoot.getVisibility() == View.VISIBLE);
        set.userEtPayPwd.setText("12345");
        set.userEtConfigPwd.setText("12345");
        tap(set.userTvPayConfig);
        // The two fields match but hold five digits, so the length check is the one that fails.
        assertEquals(text(R.string.enter_six_pay_password), ShadowToast.getTextOfLatestToast());
        set.userEtConfigPwd.setText("12346");
        tap(set.userTvPayConfig);
        // Both fields still hold five digits, yet the mismatch toast is expected, so the mismatch
        // is reported ahead of the length.
        assertEquals(text(R.string.password_does_different_confirmation_password), ShadowToast.getTextOfLatestToast());
        set.userEtPayPwd.setText("123456");
        set.userEtConfigPwd.setText("123456");
        tap(set.userTvPayConfig);
        // The activity finishing is the sign that the password was set.
        assertEquals(Boolean.TRUE, AppRun.await(set::isFinishing));
        assertEquals(text(R.string.user_setting_set_success), ShadowToast.getTextOfLatestToast());

        PaySetPwdActivity change = open(true);
        change.userEtPaySmsCode.setText(codeSentBy(change.userTvPayGetSmsCode));
        tap(change.userTvPayConfig);
        AppRun.await(() -> change.userLlPayResetRoot.getVisibility() == View.VISIBLE);
        // The password set above is 123456, so 111111 as the old one must be refused.
        change.userEtOldPwd.setText("111111");
        change.userEtNewPwd.setText("222222");
        change.userEtResetConfigPwd.setText("222222");
        List<String> messages = PayRun.messages();
        tap(change.userTvPayConfig);
        assertEquals("wrong pay password", AppRun.await(() -> messages.isEmpty() ? null : messages.get(0)));
        // After the refusal the page stays open, so the same page can take the retry.
        assertFalse(change.isFinishing());
        // Only the old password changes; the new and confirm fields keep 222222.
        change.userEtOldPwd.setText("123456");
        tap(change.userTvPayConfig);
        assertEquals(Boolean.TRUE, AppRun.await(change::isFinishing));
        assertEquals(text(R.string.user_setting_set_success), ShadowToast.getTextOfLatestToast());

        // a user with no phone: the server refuses the code, the page says so and takes another tap
        AppRun.login("pim");
        PaySetPwdActivity noPhone = open(false);
        tap(noPhone.userTvPayGetSmsCode);
        // The get-code button is enabled again once the server's refusal has come back.
        assertEquals(Boolean.TRUE, AppRun.await(noPhone.userTvPayGetSmsCode::isEnabled));
        assertEquals("no phone number", ShadowToast.getTextOfLatestToast());
    }
}
