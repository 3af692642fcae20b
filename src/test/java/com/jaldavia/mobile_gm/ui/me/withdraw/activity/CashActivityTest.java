/*
 * Sets the pay password through its screen, binds Alipay from the cash page and withdraws
 * diamonds, checking two refusals along the way. The password screen takes an SMS code first and
 * then the password twice. The cash page, opened from the wallet with 1500 diamonds, binds Alipay
 * through its way dialog and binding page. An amount larger than the balance is refused with a
 * toast. A wrong pay password is refused with a message that leaves the balance alone, and the
 * right one withdraws 1000 diamonds.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.activity;

import static com.jaldavia.mobile_gm.ui.me.PayRun.codeSentBy;
import static com.jaldavia.mobile_gm.ui.me.PayRun.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.mobile_gm.ui.me.PayRun;
import com.jaldavia.mobile_gm.ui.me.setting.pay.PaySetPwdActivity;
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
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * Resolves a string resource, so the expected texts follow the app's own strings.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void bindsAlipaySetsThePayPasswordAndWithdrawsRefusingAWrongPasswordAndTooLargeAnAmount() throws Exception {
        StandInServer.Account account = PayRun.loginWithPhone("will");
        account.user.put("fullName", "Wen Li");
        account.user.put("licenseNumber", "110101199001011234");
        // 1500 diamonds: enough for row 0 (1000) but less than row 1 asks, so both cases can be
        // tried.
        account.wallet.put("diamondNum", 1500);
        IUserService users = CoreManager.getCore(IUserService.class);

        // the pay password, as the account settings set it
        PaySetPwdActivity set = Robolectric.buildActivity(PaySetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySetPwdActivity.class)).setup().get();
        ((EditText) set.findViewById(R.id.user_et_pay_sms_code)).setText(codeSentBy(set.findViewById(R.id.user_tv_pay_get_sms_code)));
        // The first confirm sends the SMS code; the password fields show only once the code is
        // accepted.
        tap(set.findViewById(R.id.user_tv_pay_config));
        AppRun.await(() -> set.findViewById(R.id.user_ll_pay_pwd_root).getVisibility() == View.VISIBLE);
        ((EditText) set.findViewById(R.id.user_et_pay_pwd)).setText("246810");
        ((EditText) set.findViewById(R.id.user_et_config_pwd)).setText("246810");
        // The same confirm view now sends the password and its confirmation, and the page finishes
        // when they are accepted.
        tap(set.findViewById(R.id.user_tv_pay_config));
        AppRun.await(set::isFinishing);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppRun.tap(wallet.findViewById(R.id.tv_withdrawal_diamond));
        CashActivity cash = Robolectric.buildActivity(CashActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The balance shows with two decimals once the cash page has loaded it.
        AppRun.await(() -> "1500.00".equals(cash.tvDiamondNums.getText().toString()));

        // bind alipay: the way dialog, then the binding page with the code sent to the phone
        // the page takes the tap once it has the account's cash info (its own answer): it then asks to bind an account
        AppRun.await(() -> text(R.string.bind_withdrawal_account).equals(cash.btnWithdraw.getText().toString()));
        // The cash page takes this tap only after the wait above, when it has its own cash info
        // and asks to bind an account.
        AppRun.tap(cash.userRlCashInfo);
        Dialog way = ShadowDialog.getLatestDialog();
        // The Alipay option starts the binding page, built from the cash page's next started
        // intent.
        AppRun.tap(way.findViewById(R.id.user_tv_alipay_bind));
        BinderAlipayActivity bind = Robolectric.buildActivity(BinderAlipayActivity.class, shadowOf(cash).getNextStartedActivity()).setup().get();
        bind.etAlipayNum.setText("wen.li@example.com");
        bind.etRealName.setText("Wen Li");
        bind.etIdCardCode.setText("110101199001011234");
        bind.etSmcCode.setText(codeSentBy(bind.tvGetSmcCode));
        AppRun.tap(bind.btnBinder);
        // The page finishes after binding; the profile's cash info then holds the Alipay account,
        // which lets the cash page offer Alipay withdrawal.
        AppRun.await(bind::isFinishing);
        AppRun.await(() -> users.getProfile().getCashInfo().getAliPayAccount() != null);
        AppRun.tap(cash.userRlCashInfo);
        // Choosing to check the Alipay option switches the cash page to Alipay withdrawal.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_tv_alipay_check));
        assertEquals(text(R.string.alipay_withdrawal), cash.userTvBindText.getText().toString());

        // the amounts: more diamonds than the balance refused, then $10 for 1000 diamonds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 1 asks more diamonds than the 1500 held, so it is refused with a toast.
        AppRun.tap(cash.recyclerView.getChildAt(1));
        assertEquals(text(R.string.diamond_not_enough_withdrawal), ShadowToast.getTextOfLatestToast());
        // Row 0 is $10 for 1000 diamonds, within the balance.
        AppRun.tap(cash.recyclerView.getChildAt(0));
        AppRun.tap(cash.btnWithdraw);
        // The dialog that was latest at the tap is kept, so the wait returns only a newer one, the
        // confirm dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        Dialog confirm = AppRun.await(() -> ShadowDialog.getLatestDialog() != shown ? ShadowDialog.getLatestDialog() : null);
        AppRun.tap(confirm.findViewById(R.id.common_tv_dialog_ok));

        // the pay password dialog: a wrong password refused, the right one withdraws
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay password dialog stays open after a refusal, so these fields are reused for the
        // second try.
        EditText code = pay.findViewById(R.id.user_pay_pwd_sms_code);
        EditText password = pay.findViewById(R.id.user_et_pay_pwd);
        code.setText(codeSentBy(pay.findViewById(R.id.user_tv_pay_get_sms_code)));
        password.setText("135790");
        // The message list is taken before the tap, so the wait below can return its first entry
        // once the refusal arrives.
        List<String> messages = PayRun.messages();
        tap(pay.findViewById(R.id.user_tv_pay_config));
        assertEquals("wrong pay password", AppRun.await(() -> messages.isEmpty() ? null : messages.get(0)));
        // The refused password leaves the balance at 1500.
        assertEquals(1500, account.wallet.getDoubleValue("diamondNum"), 0);
        password.setText("246810");
        tap(pay.findViewById(R.id.user_tv_pay_config));
        // 1500 - 1000 = 500 diamonds, shown as 500.00 once the withdrawal is confirmed.
        AppRun.await(() -> "500.00".equals(cash.tvDiamondNums.getText().toString()));
        assertEquals(text(R.string.withdraw_success), ShadowToast.getTextOfLatestToast());
        assertEquals(500, account.wallet.getDoubleValue("diamondNum"), 0);
    }
}
