/*
 * Checks the forgotten pay password page for an account logged in with a phone. The code sent to
 * that phone reveals the new password fields, and a matching pair finishes the page. Success is
 * then confirmed through the user service's profile, whose cash info must report a payment
 * password.
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay.forget;

import static com.jaldavia.mobile_gm.ui.me.PayRun.codeSentBy;
import static com.jaldavia.mobile_gm.ui.me.PayRun.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.PayRun;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayForgetActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void setsANewPayPasswordAfterTheCodeSentToThePhone() throws Exception {
        PayRun.loginWithPhone("fay");
        PayForgetActivity forget = Robolectric.buildActivity(PayForgetActivity.class).setup().get();
        // The password fields stay hidden until the code has been accepted.
        assertEquals(View.GONE, forget.userLlPayPwdRoot.getVisibility());
        forget.userEtPaySmsCode.setText(codeSentBy(forget.userTvPayGetSmsCode));
        tap(forget.userAuthConfig);
        AppRun.await(() -> forget.userLlPayPwdRoot.getVisibility() == View.VISIBLE);
        forget.userEtPayPwd.setText("654321");
        forget.userEtConfigPwd.setText("654321");
        tap(forget.userSetConfig);
        assertEquals(Boolean.TRUE, AppRun.await(forget::isFinishing));

        // The profile can update after the page has finished, so the check polls and treats
        // missing cash info as not yet set.
        IUserService users = CoreManager.getCore(IUserService.class);
        assertEquals(Boolean.TRUE, AppRun.await(() -> {
            CashInfo cashInfo = users.getProfile().getCashInfo();
            return cashInfo != null && cashInfo.isHasPaymentPassword();
        }));
    }
}
