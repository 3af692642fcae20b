/*
 * Binds a bank card for withdrawals: the user supplies an SMS code, real name, ID number, card
 * number and a bank chosen from a popup list. The start method passes a CashInfo in the intent.
 * onCreate binds the views, fills the fields from that CashInfo and the user profile, creates the
 * bank popup and wires listeners. Clicks go through onClick to request an SMS code, load the bank
 * list or submit the binding, and the presenter answers through the IWithdrawView callbacks. A
 * successful bind sends a RefreshInfo and closes the screen, and onDestroy releases the countdown
 * and the view bindings.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.activity.BaseMvpActivity;
import com.jaldavia.mobile_gm.ui.me.withdraw.activity.util.AppValidationMgr;
import com.jaldavia.mobile_gm.ui.me.withdraw.activity.util.BankCheck;
import com.jaldavia.mobile_gm.ui.me.withdraw.presenter.WithdrawPresenter;
import com.jaldavia.mobile_gm.ui.me.withdraw.view.IWithdrawView;
import com.jaldavia.mobile_gm.ui.me.withdraw.view.WithdrawViewHelper;
import com.jaldavia.mobile_gm.ui.me.withdraw.wideget.BankPopupWindow;
import com.jaldavia.mobile_gm.ui.me.withdraw.wideget.CodeDownTimerNew;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.ui.BaseToolBar;
import com.qualerix.library_ui.widget.DrawableTextView;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.withdraw.bean.BankCardInfo;
import com.pelridor.xchat_core.withdraw.bean.RefreshInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.StringUtils;

import java.text.NumberFormat;
import java.util.List;

/**
 * The presenter comes from the annotation. The activity is its view, the click listener for three
 * views and the text watcher for three input fields.
 */
@CreatePresenter(WithdrawPresenter.class)
public class BinderBankCardPayActivity extends BaseMvpActivity<IWithdrawView, WithdrawPresenter>
        implements IWithdrawView, View.OnClickListener, TextWatcher {
    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    @BindView(R.id.tv_phone_number)
    TextView etPhoneNumber;
    @BindView(R.id.et_smc_code)
    EditText etSmcCode;
    @BindView(R.id.tv_get_smc_code)
    TextView tvGetSmcCode;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_real_IDCard_Num)
    EditText etRealIDCardNum;
    @BindView(R.id.btn_binder)
    DrawableTextView btnBinder;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.rl_check_bank_name)
    RelativeLayout rlCheckBankName;
    /**
     * Created once in initView; showBankCards feeds it each list the presenter returns.
     */
    private BankPopupWindow bankPopupWindow;

    @BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;
    /**
     * Replaced by a new timer on every successful SMS send and cancelled in onDestroy.
     */
    private CodeDownTimerNew countDownTimer;
    private Unbinder unbinder;

    /**
     * Read from the launching intent under the key "mCashType", the same key start() writes.
     */
    private CashInfo cashInfo;

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows per tap.
     * The bank name is checked last, after the card number.
     */
    private void submitBinding() {
        String phone = etPhoneNumber.getText().toString().trim();
        String smcCode = etSmcCode.getText().toString().trim();
        String realIDCardNum = etRealIDCardNum.getText().toString().trim();
        String bankName = tvBankName.getText().toString().trim();
        String bankCardNum = etBankCardNum.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.enter_the_true_phone));
            return;
        }
        if (TextUtils.isEmpty(smcCode)) {
            toast(getString(R.string.enter_the_correct_verification_code));
            return;
        }
        String name = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(getString(R.string.enter_the_correct_true_name));
            return;
        }

        if (TextUtils.isEmpty(realIDCardNum)) {
            toast(getString(R.string.enter_the_correct_idcard));
            return;
        } else {
            if (!AppValidationMgr.isIdCard(realIDCardNum)) {
                return;
            }
        }

        // The empty check comes first, so BankCheck.isValidBankCard never sees an empty string.
        if (TextUtils.isEmpty(bankCardNum) || !BankCheck.isValidBankCard(bankCardNum)) {
            toast(getString(R.string.enter_the_correct_bank_account));
            return;
        }

        if (TextUtils.isEmpty(bankName)) {
            toast(getString(R.string.choose_bank_name));
            return;
        }

        // The arguments go in this order: phone, code, ID number, bank name, card number, and the
        // real name last.
        getMvpPresenter().bindBankCard(phone, smcCode, realIDCardNum, bankName, bankCardNum, name);
    }

    /**
     * The phone field is a TextView filled in code, so only the code, name and ID fields get
     * watchers that recompute the button state.
     */
    private void bindListeners() {
        btnBinder.setOnClickListener(this);
        tvGetSmcCode.setOnClickListener(this);

        back(toolbar);

        etSmcCode.addTextChangedListener(this);
        etRealName.addTextChangedListener(this);
        etRealIDCardNum.addTextChangedListener(this);

        rlCheckBankName.setOnClickListener(this);
    }

    /**
     * An SMS code is requested only when the phone text parses as a nonzero integer and equals the
     * phone of the cached logged-in user.
     */
    private void requestInviteCode() {
        String phone = etPhoneNumber.getText().toString().trim();
        Number phoneNumberParse = null;
        try {
            // NumberFormat.parse reads from the start of the text, so "138abc" yields 138. Text
            // with no leading number throws, which is logged and leaves the value null.
            phoneNumberParse = NumberFormat.getIntegerInstance().parse(phone);
        } catch (Exception e) {
            Log.e("bind phone", e.getMessage(), e);
        }
        // A null value means the parse threw; zero covers input such as "0" or "000".
        if (phoneNumberParse == null || phoneNumberParse.intValue() == 0) {
            Toast.makeText(BasicConfig.INSTANCE.getAppContext(),
                    this.getString(R.string.enter_the_true_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        // The code is only sent to the phone number bound to the logged-in account
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo == null || TextUtils.isEmpty(phone) || TextUtils.isEmpty(userInfo.getPhone()) || !userInfo.getPhone().equals(phone)) {
            toast(getString(R.string.not_bind_phone_or_different));
            return;
        }
        getMvpPresenter().requestSmsCode();
    }


    /**
     * Fields are filled only when the bank account is non-null. The phone set here is overwritten
     * right after by initData.
     */
    private void fillCashInfo() {
        if (cashInfo.getBankAccount() != null) {
            etRealName.setText(cashInfo.getFullName());
            etRealIDCardNum.setText(cashInfo.getLicenseNumber());
            tvBankName.setText(cashInfo.getBankAccount());
            etBankCardNum.setText(cashInfo.getBankCardNumber());
            etPhoneNumber.setText(cashInfo.getPhone());
        }
    }

    public static void start(Context context, CashInfo cashType) {
        Intent intent = new Intent(context, BinderBankCardPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mCashType", cashType);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * The CashInfo is loaded and applied first, then the profile phone replaces any phone it
     * supplied.
     */
    private void initData() {
        cashInfo = (CashInfo) getIntent().getSerializableExtra("mCashType");
        fillCashInfo();
        UserInfo userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        etPhoneNumber.setText(userInfo.getPhone());
    }

    /**
     * A null selection is ignored; a real pick only changes the bank name text.
     */
    private void initView() {
        bankPopupWindow = new BankPopupWindow(this);
        bankPopupWindow.setBankSelectListener(bankCardInfo -> {
            if (bankCardInfo == null) return;
            tvBankName.setText(bankCardInfo.getBankName());
        });
    }

    @Override
    public void onSmsCodeSent() {
        // 60000 ms with a 1000 ms tick gives 60 ticks shown on the "get code" view.
        countDownTimer = new CodeDownTimerNew(tvGetSmcCode, 60000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onBindSuccess() {
        // The dialog is dismissed and the toast shown before the RefreshInfo is sent and the
        // activity finishes.
        getDialogManager().dismiss();
        toast(getString(R.string.user_setting_bind_success));

        CoreUtils.send(new RefreshInfo());
        finish();
    }

    @Override
    public void showBankCards(List<BankCardInfo> bankCardInfoArrayList) {
        L.error("getBankCardInfoSuc", bankCardInfoArrayList.toString());
        // The popup is shown before its data is set.
        bankPopupWindow.showPopup();
        bankPopupWindow.setBankData(bankCardInfoArrayList);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only when the phone, code, name and ID are all non-empty after
        // trimming. The bank fields do not count here, so submitBinding still checks them.
        if (!StringUtils.isEmpty(etPhoneNumber.getText().toString().trim())
                && !StringUtils.isEmpty(etSmcCode.getText().toString().trim())
                && !StringUtils.isEmpty(etRealName.getText().toString().trim())
                && !StringUtils.isEmpty(etRealIDCardNum.getText().toString().trim())) {
            btnBinder.setEnabled(true);
        } else {
            btnBinder.setEnabled(false);
        }
    }

    @Override
    public void onBindError(String message) {
        toast(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_smc_code:
                requestInviteCode();
                break;
            case R.id.btn_binder:
                submitBinding();
                break;
            case R.id.rl_check_bank_name:
                // Asks for the bank list; it comes back through showBankCards.
                getMvpPresenter().getBankCardInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind looks up the views. initData and
        // bindListeners use the bound fields, and initView runs before bindListeners so the popup
        // exists before the bank row can be tapped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binder_bank_card_pay);
        unbinder = ButterKnife.bind(this);

        initData();
        initView();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from updating tvGetSmcCode after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Unbinding sets every bound view field to null, so no view is touched after this.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    /**
     * These callbacks pass the activity to WithdrawViewHelper, which handles the reaction.
     */
    @Override
    public void onCodeError(String msg) {
        WithdrawViewHelper.onCodeError(this, msg);
    }

    @Override
    public void onCheckCodeSuccess() {
        WithdrawViewHelper.onSmsCodeSent(this);
    }

    @Override
    public void showToast(String msg) {
        WithdrawViewHelper.showToast(this, msg);
    }

    @Override
    public void onBindWeixinSuccess() {
        WithdrawViewHelper.onBindWeixinSuccess(this);
    }

    @Override
    public void onBindAlipaySuccess() {

    }
}
