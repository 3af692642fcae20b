/*
 * Opens the charge page for a fresh login and waits for its first charge entry to appear, then
 * taps it and reads the offer dialog that opens. It asks the charge manager for the task list
 * again once the dialog listens, then checks the dialog's tiers in order.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.shouchong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity;
import com.jaldavia.service.api.user.IUserService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShouChongDialogTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void theChargePagesFirstChargeDialogShowsItsOffer() throws Exception {
        AppRun.login("fran");
        ChargeAndWithDrawActivity charge = Robolectric.buildActivity(ChargeAndWithDrawActivity.class).setup().get();
        View firstCharge = charge.findViewById(com.jaldavia.app.R.id.iv_wallet_charge_view);
        // The entry starts out not visible and turns visible later, so tapping before this wait
        // would reach a view that is not shown.
        AppRun.await(() -> firstCharge.getVisibility() == View.VISIBLE);
        AppRun.tap(firstCharge);
        // The tap opens the offer dialog, taken here as the latest dialog Robolectric recorded.
        Dialog offer = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // under Robolectric the server's answer can land before the dialog's presenter listens (it does once the
        // window is attached, a frame later): ask again as the dialog does, now that it listens
        CoreManager.getCore(IUserService.class).getChargeMgr().requestChargeTaskList();
        // Polls the dialog's view tree until the first gift's name appears, which means the tier
        // list has been filled.
        String tiers = AppRun.await(() -> {
            String texts = AppRun.texts(offer.getWindow().getDecorView());
            return texts.contains("Rose") ? texts : null;
        });
        // Two tiers in order: x3 Rose at 60 with the label First charge, then x1 Sports car at 300
        // with Charge 300; each .* spans the texts between a gift and its price.
        assertTrue(tiers, tiers.matches("\\[x3]\\[Rose].*\\[60]\\[First charge]\\[x1]\\[Sports car].*\\[300]\\[Charge 300]"));
    }
}
