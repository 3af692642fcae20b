/*
 * Screen for binding a withdrawal account: it shows a form prefilled from the CashInfo passed to
 * start() and from the logged-in user's phone, requests an SMS code, and submits the form to
 * WithdrawPresenter. onCreate binds the views, fills them, then attaches listeners, and
 * afterTextChanged keeps the bind button enabled only while the required fields hold text.
 * Submission shows a waiting dialog that onBindSuccess, showToast or onDestroy dismisses. Most
 * other IWithdrawView callbacks are forwarded to WithdrawViewHelper, and the SMS countdown timer
 * and view bindings are released in onDestroy.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.activity.BaseMvpActivity;
import com.jaldavia.mobile_gm.ui.me.withdraw.presenter.WithdrawPresenter;
import com.jaldavia.mobile_gm.ui.me.withdraw.view.IWithdrawView;
import com.jaldavia.mobile_gm.ui.me.withdraw.view.WithdrawViewHelper;
import com.jaldavia.mobile_gm.ui.me.withdraw.wideget.CodeDownTimerNew;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.ui.BaseToolBar;
import com.qualerix.library_ui.widget.DrawableTextView;
import com.dalvenix.core.CoreUtils;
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

@CreatePresenter(WithdrawPresenter.class)
public class BinderAlipayActivity extends BaseMvpActivity<IWithdrawView, WithdrawPresenter>
        implements IWithdrawView, View.OnClickListener, TextWatcher {
    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    @BindView(R.id.et_alipay_num)
    EditText etAlipayNum;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_phone_number)
    TextView etPhoneNumber;
    @BindView(R.id.et_smc_code)
    EditText etSmcCode;
    @BindView(R.id.et_real_id_card)
    EditText etIdCardCode;
    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.tv_get_smc_code)
    TextView tvGetSmcCode;
    @BindView(R.id.btn_binder)
    DrawableTextView btnBinder;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Values are trimmed first, so text of only spaces counts as empty; fields are checked in a
     * fixed order and the method stops at the first empty one, so only one toast shows, e.g. with
     * the phone filled but the code blank only the verification-code message appears.
     */
    private void submitBinding() {
        String phone = etPhoneNumber.getText().toString().trim();
        String smcStr = etSmcCode.getText().toString().trim();
        String idCardNum = etIdCardCode.getText().toString().trim();
        String aliPayNum = etAlipayNum.getText().toString().trim();
        String aliPayName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.enter_the_true_phone));
            return;
        }
        if (TextUtils.isEmpty(smcStr)) {
            toast(getString(R.string.enter_the_correct_verification_code));
            return;
        }
        if (TextUtils.isEmpty(idCardNum)) {
            toast(getString(R.string.enter_the_correct_idcard));
            return;
        }
        if (TextUtils.isEmpty(aliPayNum)) {
            toast(getString(R.string.enter_the_correct_alipay_account));
            return;
        }
        if (TextUtils.isEmpty(aliPayName)) {
            toast(getString(R.string.enter_the_correct_true_name));
            return;
        }
        // The waiting dialog stays up until a callback such as onBindSuccess or showToast
        // dismisses it.
        getDialogManager().showWaiting(this);
        getMvpPresenter().binderAlipay(aliPayNum, aliPayName ,smcStr, aliPayName,idCardNum);
    }

    /**
     * All text watchers route to afterTextChanged, which recomputes the bind button's enabled
     * state after any edit.
     */
    private void bindListeners() {
        etAlipayNum.addTextChangedListener(this);
        etRealName.addTextChangedListener(this);
        etPhoneNumber.addTextChangedListener(this);
        etIdCardCode.addTextChangedListener(this);
        etSmcCode.addTextChangedListener(this);
        etAlipayName.addTextChangedListener(this);
        toolbar.setOnBackBtnListener(view -> {
            finish();
        });
        tvGetSmcCode.setOnClickListener(view -> {
            requestSmsCode();
        });
        btnBinder.setOnClickListener(view -> {
            submitBinding();
        });
    }

    /**
     * Validates the phone field before asking the presenter for a code: the text must parse as a
     * non-zero integer and must equal the phone of the cached logged-in user.
     */
    private void requestSmsCode() {
        String phoneNum = etPhoneNumber.getText().toString().trim();
        NumberFormat format = NumberFormat.getIntegerInstance();
        Number num = null;
        try {
            // NumberFormat.parse throws on text with no leading digits, including empty text; the
            // catch logs it and leaves num null, which the next check rejects.
            num = format.parse(phoneNum);
        } catch (Exception e) {
            Log.e("bind phone", e.getMessage(), e);
        }
        if (num == null || num.intValue() == 0) {
            //提示号码不正确
            Toast.makeText(BasicConfig.INSTANCE.getAppContext(), getString(R.string.enter_the_true_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        //避免已经绑定获取不到手机号的情况
        if (userInfo == null || TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(userInfo.getPhone()) || !userInfo.getPhone().equals(phoneNum)) {
            toast(getString(R.string.not_bind_phone_or_different));
            return;
        }
        getMvpPresenter().requestSmsCode();
    }

    /**
     * Set from the intent extra in initData and read by fillFromCashInfo.
     */
    private CashInfo cashInfo;

    /**
     * Copies stored account details into the form only when an account is present; a null account
     * leaves the fields as the layout set them.
     */
    private void fillFromCashInfo() {
        if (cashInfo.getAliPayAccount() != null) {
            etAlipayNum.setText(cashInfo.getAliPayAccount());
            etRealName.setText(cashInfo.getAliPayName());
            etIdCardCode.setText(cashInfo.getLicenseNumber());
            etPhoneNumber.setText(cashInfo.getPhone());
        }

    }

    /**
     * Stores the CashInfo as a Serializable extra under the same key that initData reads back.
     */
    public static void start(Context context, CashInfo type) {
        Intent intent = new Intent(context, BinderAlipayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mCashType", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    private void initData() {
        cashInfo = (CashInfo) getIntent().getSerializableExtra("mCashType");
        fillFromCashInfo();
        // The phone field is set from the user profile after fillFromCashInfo, so the profile
        // phone replaces any phone taken from cashInfo.
        UserInfo userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        etPhoneNumber.setText(userInfo.getPhone());
    }

    private CodeDownTimerNew countDownTimer;

    @Override
    public void onSmsCodeSent() {
        // Created with a 60000 ms span and 1000 ms steps on the code button; the instance is kept
        // so onDestroy can cancel it.
        countDownTimer = new CodeDownTimerNew(tvGetSmcCode, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onBindSuccess() {
        // Dismisses the waiting dialog from submitBinding, then posts a RefreshInfo event through
        // CoreUtils.send before closing the screen.
        getDialogManager().dismiss();
        toast(getString(R.string.user_setting_bind_success));
        CoreUtils.send(new RefreshInfo());
        finish();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Enabled only when the phone, SMS code, real name, account and ID card fields all hold
        // non-blank text; clearing any one of them disables the button again.
        if (!StringUtils.isEmpty(etPhoneNumber.getText().toString().trim())
                && !StringUtils.isEmpty(etSmcCode.getText().toString().trim())
                && !StringUtils.isEmpty(etRealName.getText().toString().trim())
                && !StringUtils.isEmpty(etAlipayNum.getText().toString().trim())
                && !StringUtils.isEmpty(etIdCardCode.getText().toString().trim())) {
            btnBinder.setEnabled(true);
        } else {
            btnBinder.setEnabled(false);
        }

    }

    @Override
    public void showToast(String str) {
        // Dismisses the waiting dialog first so the message is not shown behind it.
        getDialogManager().dismiss();
        toast(str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the fields up in the
        // content view.
        setContentView(R.layout.activity_binder_alipay);
        unbinder = ButterKnife.bind(this);
        // initData runs before bindListeners, so its setText calls do not trigger afterTextChanged
        // and the button keeps its layout state until the user edits a field.
        initData();
        bindListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks on tvGetSmcCode, and unbind nulls the view
        // fields, which must not be touched afterwards.
        getDialogManager().dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onCodeError(String string) {
        WithdrawViewHelper.onCodeError(this, string);
    }


    @Override
    public void onBindAlipaySuccess() {
        WithdrawViewHelper.onBindSuccess(this);
    }

    @Override
    public void showBankCards(List<BankCardInfo> cards) {
        WithdrawViewHelper.showBankCards(this, cards);
    }



    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onBindError(String string) {
        WithdrawViewHelper.onBindError(this, string);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onCheckCodeSuccess() {

    }

    @Override
    public void showError(String string) {
        WithdrawViewHelper.showError(this, string);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBindWeixinSuccess() {
        WithdrawViewHelper.onBindWeixinSuccess(this);
    }

}
