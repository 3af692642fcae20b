/*
 * Runs the screen where a user converts a diamond balance into gold. Each edit of the amount field
 * goes to the presenter's calculateResult, and a confirm tap goes to confirmToExchangeGold. The
 * IExchangeGoldView callbacks below then update the balance, the result, dialogs and toasts.
 * startExchange shows a waiting dialog that onExchangeSuccess and onExchangeFailed dismiss. A 401
 * failure opens a verification dialog, and its code is sent back through confirmToExchangeGold
 * with the current amount. The field verificationDialog keeps that dialog so a later success or
 * failure can close it.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.activity.BaseMvpActivity;
import com.jaldavia.mobile_gm.ui.me.wallet.presenter.ExchangeGoldPresenter;
import com.jaldavia.mobile_gm.ui.me.wallet.view.IExchangeGoldView;
import com.jaldavia.mobile_gm.ui.widget.dialog.ExchangeAwardsDialog;
import com.jaldavia.mobile_gm.ui.widget.dialog.ExchangeVerificationDialog;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.BaseToolBar;
import com.qualerix.library_ui.widget.DrawableTextView;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.bean.ExchangeAwardInfo;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Locale;

@CreatePresenter(ExchangeGoldPresenter.class)
public class ExchangeGoldActivity
        extends BaseMvpActivity<IExchangeGoldView, ExchangeGoldPresenter>
        implements IExchangeGoldView, View.OnClickListener, TextWatcher {

    @BindView(R.id.toolbar)
    BaseToolBar mToolBar;


    @BindView(R.id.et_exchange_gold_diamond_amount)
    EditText inputEditText;

    @BindView(R.id.tv_exchange_gold_diamond_balance)
    TextView diamondBalanceTextView;
    @BindView(R.id.tv_exchange_gold_result)
    TextView resultTextView;

    @BindView(R.id.btn_exchange_gold_confirm)
    DrawableTextView confirmButton;


    /**
     * Null until the first 401 failure, and replaced rather than reused on each later 401.
     */
    private ExchangeVerificationDialog verificationDialog;


    private void initListeners() {
        confirmButton.setOnClickListener(this);
        inputEditText.addTextChangedListener(this);
        mToolBar.setOnBackBtnListener(view -> finish());
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExchangeGoldActivity.class));
    }

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        // Shows two decimals in the device locale, e.g. 12.5 shows as 12.50.
        diamondBalanceTextView.setText(String.format(Locale.getDefault(), "%.2f", walletInfo.diamondNum));
    }

    @Override
    public void onExchangeFailed(int errorCode, String msg) {
        getDialogManager().dismiss();
        // 401: the exchange needs a verification code sent to the bound phone
        if (errorCode == 401) {
            // Closes any earlier dialog so that a repeated 401 leaves only one on screen.
            if (verificationDialog != null) {
                verificationDialog.dismiss();
            }
            IUserService iUserService = CoreManager.getCore(IUserService.class);
            String phone = iUserService.getProfile().getUserInfo().getPhone();
            // Without an 11-character bound phone no code can be sent, so the user is told to bind
            // one and no dialog opens.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                toast(getString(R.string.bind_your_mobile_phone_first));
                return;
            }
            verificationDialog = ExchangeVerificationDialog.newInstance();
            verificationDialog.confirmListener = code -> {
                // Read when the user confirms the code, not when the failure arrived, so edits
                // made meanwhile are used.
                String amount = inputEditText.getText().toString();
                getMvpPresenter().confirmToExchangeGold(amount, code);
            };
            verificationDialog.show(getSupportFragmentManager(), null);
        } else {
            toast(msg);
        }
    }

    @Override
    public void onExchangeSuccess(WalletInfo walletInfo) {
        getDialogManager().dismiss();
        toast(R.string.exchange_gold_success);
        inputEditText.setText("");
        resultTextView.setText("0");
        if (verificationDialog != null) {
            verificationDialog.dismiss();
        }
        // Requests the current user's info again after the balance has changed.
        CoreManager.getCore(IUserCore.class).requestUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @Override
    public void showPayMessage(String error) {
        toast(error);
        diamondBalanceTextView.setText("0");
    }

    @Override
    public void showExchangeResult(String gold) {
        resultTextView.setText(gold);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the exact text 0 is cleared, so 05 stays. The setText call re-enters this watcher
        // with an empty field, which calls calculateResult("") before this call also does.
        if (inputEditText.getText().toString().equals("0")) {
            inputEditText.setText("");
        }
        String amountInput = inputEditText.getText().toString();
        getMvpPresenter().calculateResult(amountInput);
    }


    @Override
    public void showExchangeAward(ExchangeAwardInfo awardInfo) {
        String awardTitle = awardInfo.getDrawMsg();
        String website = awardInfo.getDrawUrl();
        // The dialog opens only when both a message and a URL are present.
        if (!TextUtils.isEmpty(awardTitle) && !TextUtils.isEmpty(website)) {
            ExchangeAwardsDialog exchangeAwardsDialog = ExchangeAwardsDialog.newInstance();
            exchangeAwardsDialog.setAwardInfo(awardInfo);
            exchangeAwardsDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showGoldBalance(int gold) {
        toast(String.valueOf(gold));
    }

    @Override
    public void startExchange(long diamondNum, String smsCode) {
        // The waiting dialog stays up until onExchangeSuccess or onExchangeFailed dismisses it.
        getDialogManager().showWaiting(this);
        getMvpPresenter().exchangeGold(String.valueOf(diamondNum), smsCode);
    }

    @Override
    public void startExchange(long diamondNum) {
        getDialogManager().showWaiting(this);
        getMvpPresenter().exchangeGold(String.valueOf(diamondNum));
    }

    @Override
    public void onClick(View v) {
        // Only confirmButton uses this listener, so no view id check is needed. The raw text,
        // possibly empty, is passed on.
        String amountInput = inputEditText.getText().toString();
         getMvpPresenter().confirmToExchangeGold(amountInput);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before initListeners,
        // since the listeners use the bound views.
        setContentView(R.layout.activity_exchange_gold);
        ButterKnife.bind(this);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the shown balance is refreshed after the user
        // leaves and comes back.
        getMvpPresenter().refreshWalletInfo(false);
    }
}
