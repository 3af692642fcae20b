/*
 * Runs the forgot-pay-password screen, which picks one of two verification panels in onCreate and
 * later swaps to a password panel. When the cash info holds a license number, the user enters a
 * real name, an ID number and an SMS code, and the presenter's forgetPwd is called; otherwise only
 * an SMS code is checked through checkUnBindSmsCode. Both paths end in showPwdInput, driven by
 * presenter events, after which setPwd is called and a success event closes the screen. The two
 * SMS buttons share one 60-second countdown held in countDownTimer, which onDestroy cancels. The
 * unmasked profile phone is kept in the phone field for every SMS request and for the bind path.
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay.forget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.bean.CashInfo;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

//未实名绑定时通过手机验证码验证后设置密码，已绑定时使用实名验证进行设置
public class PayForgetActivity extends MVPBaseActivity<IPayForgetView, PayForgetPresenter>
        implements IPayForgetView {


    @BindView(R.id.user_pay_forget_bar)
    BaseToolBar userPayForgetBar;
    @BindView(R.id.user_et_pay_phone)
    TextView userEtPayPhone;
    @BindView(R.id.user_et_pay_sms_code)
    EditText userEtPaySmsCode;
    @BindView(R.id.user_tv_pay_get_sms_code)
    TextView userTvPayGetSmsCode;
    @BindView(R.id.user_ll_pay_phone_root)
    LinearLayout userLlPayPhoneRoot;
    @BindView(R.id.user_et_pay_pwd)
    EditText userEtPayPwd;
    @BindView(R.id.user_et_config_pwd)
    EditText userEtConfigPwd;
    @BindView(R.id.user_ll_pay_pwd_root)
    LinearLayout userLlPayPwdRoot;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_real_card_type)
    TextView etRealCardType;
    @BindView(R.id.et_real_IDCard_Num)
    EditText etRealIDCardNum;
    @BindView(R.id.et_phone_number)
    TextView etPhoneNumber;
    @BindView(R.id.et_smc_code)
    EditText etSmcCode;
    @BindView(R.id.tv_get_smc_code)
    TextView tvGetSmcCode;
    @BindView(R.id.user_ll_bind_root)
    LinearLayout userLlBindRoot;
    @BindView(R.id.user_tv_pay_auth_config)
    TextView userAuthConfig;
    @BindView(R.id.user_tv_pay_set_config)
    TextView userSetConfig;
    @BindView(R.id.user_tv_pay_bind_config)
    TextView userBindConfig;

    /**
     * Set only once an SMS request succeeds; onDestroy cancels it so that no tick runs against the
     * views after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * The unmasked profile phone, filled in onCreate. It stays empty when the profile has no
     * phone, and then requestSmsCode and the bind button both refuse to proceed.
     */
    private String phone = "";
    /**
     * True when the cash info has a non-empty license number; it selects the real-name bind panel
     * over the phone-only panel.
     */
    private boolean hasLicenseNumber;

    /**
     * Each reader below removes every plain space, so "12 34" becomes "1234". Tabs and other
     * whitespace are kept, because the pattern matches a single space character only.
     */
    private String getSmsCode(){
        return userEtPaySmsCode.getText().toString().replaceAll(" ", "");
    }

    private String getConfigPwd(){
        return userEtConfigPwd.getText().toString().replaceAll(" ", "");
    }

    private String getIdCardNum(){
        return etRealIDCardNum.getText().toString().replaceAll(" ", "");
    }

    private String getRealName(){
        return etRealName.getText().toString().replaceAll(" ", "");
    }

    private String getPayPwd(){
        return userEtPayPwd.getText().toString().replaceAll(" ", "");
    }

    private String getSmcCode(){
        return etSmcCode.getText().toString().replaceAll(" ", "");
    }

    /**
     * Both SMS buttons are disabled before the request so that a second tap cannot send another.
     * They become usable again through onSmsCodeFailed or when the countdown finishes.
     */
    private void requestSmsCode(){
        if (TextUtils.isEmpty(phone)) {
            BellToast.show(getString(R.string.enter_the_true_phone));
            return;
        }
        userTvPayGetSmsCode.setEnabled(false);
        tvGetSmcCode.setEnabled(false);
        mPresenter.requestSmsCode(phone);
    }

    /**
     * Each watched field recomputes the bind button from all three readers. Typing in any one of
     * name, ID number or code enables the button only when none of the three is empty after space
     * removal.
     */
    private void watchBindInputs(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                userBindConfig.setEnabled(!(TextUtils.isEmpty(getRealName()) || TextUtils.isEmpty(getIdCardNum()) || TextUtils.isEmpty(getSmcCode())));
            }
        });
    }

    /**
     * The two password fields follow the same pattern: the set button is enabled only while both
     * hold at least one non-space character. Matching and length are checked on click, not here.
     */
    private void watchPwdInputs(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                userSetConfig.setEnabled(!(TextUtils.isEmpty(getPayPwd()) || TextUtils.isEmpty(getConfigPwd())));
            }
        });
    }

    /**
     * Launches the screen with an explicit intent and no extras; everything the screen shows is
     * read from the profile in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PayForgetActivity.class);
        context.startActivity(intent);
    }

    /**
     * Used by both verification paths, so it hides the phone panel, the bind panel and their
     * buttons, leaving only the password fields and the set button.
     */
    @Override
    public void showPwdInput() {
        userLlPayPhoneRoot.setVisibility(View.GONE);
        userLlPayPwdRoot.setVisibility(View.VISIBLE);
        userLlBindRoot.setVisibility(View.GONE);
        userAuthConfig.setVisibility(View.GONE);
        userSetConfig.setVisibility(View.VISIBLE);
        userBindConfig.setVisibility(View.GONE);
    }

    public void startSmsCountdown() {
        userTvPayGetSmsCode.setEnabled(false);
        tvGetSmcCode.setEnabled(false);
        // Runs 60 000 ms in total with 1 000 ms ticks, and the label shows whole seconds left. For
        // example, a tick at 59 999 ms prints "59S".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                // Guards against the bound views being null when a timer callback arrives.
                if (userTvPayGetSmsCode != null && tvGetSmcCode!= null) {
                    userTvPayGetSmsCode.setText(time + "S");
                    tvGetSmcCode.setText(time + "S");
                }
            }

            @Override
            public void onFinish() {
                if (userTvPayGetSmsCode != null && tvGetSmcCode != null) {
                    userTvPayGetSmsCode.setText(PayForgetActivity.this.getString(R.string.get_phone_code));
                    tvGetSmcCode.setText(PayForgetActivity.this.getString(R.string.get_phone_code));
                    // Re-enabling here is the normal way the buttons become usable again after a
                    // successful request.
                    userTvPayGetSmsCode.setEnabled(true);
                    tvGetSmcCode.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }

    @NonNull
    @Override
    protected PayForgetPresenter createPresenter() {
        return new PayForgetPresenter();
    }

    @Override
    public void startCountDown() {
        startSmsCountdown();
    }

    @Override
    public void onSmsCodeFailed(String message) {
        BellToast.show(message);
        // Undoes the disabling done in requestSmsCode so the user can retry at once.
        userTvPayGetSmsCode.setEnabled(true);
        tvGetSmcCode.setEnabled(true);
    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        // Binds every @BindView field; the rest of the activity, onCreate included, assumes these
        // fields are set.
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_pay_forget;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so binding must already have
        // happened by the time it returns.
        CashInfo cashInfo = mPresenter.getCashInfo();
        hasLicenseNumber = cashInfo != null && !TextUtils.isEmpty(cashInfo.getLicenseNumber());
        // The password panel and its button start hidden on both paths and are shown only by
        // showPwdInput.
        userLlPayPwdRoot.setVisibility(View.GONE);
        userSetConfig.setVisibility(View.GONE);
        UserInfo userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            try {
                String phone = userInfo.getPhone();
                // The raw number is stored before masking. If masking throws, the phone can still
                // be used for SMS, but the two phone labels stay unfilled.
                this.phone = userInfo.getPhone();
                // Keeps the first three characters and everything from the eighth on, so
                // "13812345678" becomes "138****5678". A number shorter than seven characters
                // throws and lands in the catch.
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
                userEtPayPhone.setText(phone);
                etPhoneNumber.setText(phone);
            } catch (Exception e) {
                CoreUtils.crashIfDebug(e, "CashInfo phone exception");
            }
        }
        // Exactly one of the two verification panels, with its button, is visible after this
        // branch.
        if(hasLicenseNumber) {
            userLlPayPhoneRoot.setVisibility(View.GONE);
            userLlBindRoot.setVisibility(View.VISIBLE);
            userAuthConfig.setVisibility(View.GONE);
            userBindConfig.setVisibility(View.VISIBLE);
        }else {
            userLlPayPhoneRoot.setVisibility(View.VISIBLE);
            userLlBindRoot.setVisibility(View.GONE);
            userAuthConfig.setVisibility(View.VISIBLE);
            userBindConfig.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no SMS was ever sent; clearing the field drops the
        // timer reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick(R.id.tv_get_smc_code)
    public void onTvGetSmcCodeClicked() {
        requestSmsCode();
    }

    @OnClick(R.id.user_tv_pay_get_sms_code)
    public void onUserEtPaySmsCodeClicked() {
        requestSmsCode();
    }

    @OnClick(R.id.user_tv_pay_auth_config)
    public void onUserTvPayAuthClicked() {
        // Reads the phone straight from the profile rather than from the phone field; it stays
        // empty when there is no user info.
        UserInfo userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        String phone = "";
        if (userInfo != null) {
            phone = userInfo.getPhone();
        }
        // Unlike getSmsCode, this removes only leading and trailing whitespace.
        String code = userEtPaySmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            BellToast.show(getString(R.string.verification_code_cannot_be_empty));
            return;
        }
        mPresenter.checkUnBindSmsCode(phone, code);
    }

    @OnClick(R.id.user_tv_pay_set_config)
    public void onUserTvPaySetClicked() {
        String pwd = getPayPwd();
        String configPwd = this.getConfigPwd();
        // The mismatch is checked before the length. Two equal five-digit entries pass here and
        // are then rejected by the next check with the six-digit message.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(configPwd) || !pwd.equals(configPwd)) {
            BellToast.show(getString(R.string.password_does_different_confirmation_password));
            return;
        }
        if (pwd.length() != 6) {
            BellToast.show(getString(R.string.enter_six_pay_password));
            return;
        }
        mPresenter.setPwd(pwd);
    }

    @OnClick(R.id.user_tv_pay_bind_config)
    public void onUserTvPayBindClicked() {
        String realName = getRealName();
        if(TextUtils.isEmpty(realName)){
            BellToast.show(getString(R.string.name_not_null));
            return;
        }
        // Uses the unmasked phone from onCreate, not the masked text shown in etPhoneNumber.
        String phoneNumber = phone;
        if(TextUtils.isEmpty(phoneNumber)){
            BellToast.show(getString(R.string.phone_number_not_null));
            return;
        }
        String IdCardNum = getIdCardNum();
        if(TextUtils.isEmpty(IdCardNum)){
            BellToast.show(getString(R.string.idcard_not_null));
            return;
        }
        String smcCode =getSmcCode();
        if(TextUtils.isEmpty(smcCode)){
            BellToast.show(getString(R.string.verification_code_cannot_be_empty));
            return;
        }
        // The ID number is passed as the licenseNumber argument of forgetPwd. Success arrives as
        // OnForgetPayPwdSuccess, which shows the password panel.
        mPresenter.forgetPwd(realName, IdCardNum, phoneNumber, smcCode);
    }

    @Override
    public void setListener() {
        // The auth button tracks only the SMS code field and is disabled while that field is empty
        // after space removal.
        userEtPaySmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                userAuthConfig.setEnabled(!TextUtils.isEmpty(getSmsCode()));
            }
        });
        watchPwdInputs(userEtPayPwd);
        watchPwdInputs(userEtConfigPwd);
        watchBindInputs(etRealName);
        watchBindInputs(etRealIDCardNum);
        watchBindInputs(etSmcCode);

    }

    @Override
    public void onPayPwdSet() {
        // Reached through OnSetPayPwdSuccess. Finishing the screen also leads to onDestroy, which
        // cancels any running countdown.
        BellToast.show(getString(R.string.user_setting_set_success));
        finish();
    }

}
