/*
 * Binds a bank card from the cash page and withdraws diamonds to it with the pay password. The
 * account gets a name, an ID number, 6000 diamonds and a pay password set directly through server
 * calls. The cash page, opened from the wallet, offers to bind an account. The card page takes the
 * bank from a popup and an SMS code from PayRun, and finishing it fills the profile's cash info. A
 * $50 withdrawal, after two dialogs, leaves 1000 diamonds, both on screen and on the server.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.activity;

import static com.jaldavia.mobile_gm.ui.me.PayRun.codeSentBy;
import static com.jaldavia.mobile_gm.ui.me.PayRun.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.PayRun;
import com.jaldavia.mobile_gm.ui.me.wallet.activity.WalletActivity;
import com.jaldavia.service.api.user.IUserService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BinderBankCardPayActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void bindsABankCardAndWithdrawsToIt() throws Exception {
        // A login with PayRun's phone, since the card page and the pay dialog send their SMS codes
        // to that number.
        StandInServer.Account account = PayRun.loginWithPhone("bea");
        // The name and ID number on the account are the same ones typed into the card page below.
        account.user.put("fullName", "Bea Wu");
        account.user.put("licenseNumber", "110101199001011237");
        // 6000 diamonds: the withdrawal of 5000 leaves 6000 - 5000 = 1000.
        account.wallet.put("diamondNum", 6000);
        // the pay password, set before (PaySetPwdActivityTest sets it through its screen)
        AppRun.server().smsCodes.put(PayRun.PHONE, "123456");
        // The pay password is set in order: a known code is stored for the phone, validated, and
        // only then are the password and its confirmation sent.
        AppRun.server().call("/user/validateCode", account, "code", "123456");
        AppRun.server().call("/user/pay/detail/sitePayPwd", account, "password", "246810", "confirmPassword", "246810");
        IUserService users = CoreManager.getCore(IUserService.class);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppRun.tap(wallet.findViewById(R.id.tv_withdrawal_diamond));
        CashActivity cash = Robolectric.buildActivity(CashActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // the page takes the tap once it has the account's cash info (its own answer): it then asks to bind an account
        AppRun.await(() -> RuntimeEnvironment.getApplication().getString(R.string.bind_withdrawal_account).equals(cash.btnWithdraw.getText().toString()));

        // bind a card: the way dialog, then the card page: the bank from the server's list, the code sent to the phone
        AppRun.tap(cash.userRlCashInfo);
        // The way dialog's bank option starts the card page, built from the cash page's next
        // started intent.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_tv_bank_bind));
        BinderBankCardPayActivity bind = Robolectric.buildActivity(BinderBankCardPayActivity.class,
                shadowOf(cash).getNextStartedActivity()).setup().get();
        bind.etRealName.setText("Bea Wu");
        bind.etRealIDCardNum.setText("110101199001011237");
        bind.etBankCardNum.setText("6222020200112345679");
        // Picking a bank opens a popup window; the wait returns it once Robolectric has recorded
        // it.
        AppRun.tap(bind.rlCheckBankName);
        View banks = AppRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView();
        // Confirming keeps the bank the popup has selected, which here is Bank of China.
        AppRun.tap(banks.findViewById(R.id.tv_bank_confirm));
        assertEquals("Bank of China", bind.tvBankName.getText().toString());
        // The code typed is the one codeSentBy returns for the page's get-code view.
        bind.etSmcCode.setText(codeSentBy(bind.tvGetSmcCode));
        AppRun.tap(bind.btnBinder);
        // The page finishes once the binding is accepted; the profile's cash info then holds a
        // card number, and the wait returns that number as soon as it is non-null.
        AppRun.await(bind::isFinishing);
        AppRun.await(() -> users.getProfile().getCashInfo().getBankCardNumber());
        AppRun.tap(cash.userRlCashInfo);
        // Choosing to check the bank option switches the cash page to bank withdrawal, the label
        // checked next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_tv_bank_check));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bank_withdrawal), cash.userTvBindText.getText().toString());

        // $50 for 5000 diamonds to the card, with the pay password
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The amount rows fill during that idle second; row 1 is $50 for 5000 diamonds.
        AppRun.tap(cash.recyclerView.getChildAt(1));
        AppRun.tap(cash.btnWithdraw);
        // The dialog that was latest at the tap is kept, so the wait returns only a newer one; its
        // OK opens the pay password dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        AppRun.tap(AppRun.await(() -> ShadowDialog.getLatestDialog() != shown ? ShadowDialog.getLatestDialog() : null)
                .findViewById(R.id.common_tv_dialog_ok));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.user_pay_pwd_sms_code)).setText(codeSentBy(pay.findViewById(R.id.user_tv_pay_get_sms_code)));
        ((EditText) pay.findViewById(R.id.user_et_pay_pwd)).setText("246810");
        tap(pay.findViewById(R.id.user_tv_pay_config));
        // The balance shows with two decimals once the server confirms: 1000.00.
        AppRun.await(() -> "1000.00".equals(cash.tvDiamondNums.getText().toString()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.withdraw_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1000, account.wallet.getDoubleValue("diamondNum"), 0);
    }
}
