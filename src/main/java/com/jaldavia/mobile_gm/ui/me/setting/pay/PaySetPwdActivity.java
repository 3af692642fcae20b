/*
 * Lets the user either set a first pay password or change an existing one, in both cases after
 * checking an SMS code sent to the account's phone. pageState picks the visible panel: 0 shows
 * code entry, 1 the new password and its confirmation, and 2 old, new and confirm. setView redraws
 * from pageState, and onSmsCodeChecked moves it off 0 once the presenter reports a verified code.
 * A single confirm button changes its role with the panel, and text watchers enable it only when
 * the visible fields are filled. Requests go through PayPresenter, and results come back as
 * IPayView callbacks.
 */
package com.jaldavia.mobile_gm.ui.me.setting.pay;

import android.content.Context;
import android.content.Intent;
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
import com.jaldavia.mobile_gm.ui.me.setting.pay.forget.PayForgetActivity;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

/**
 * 设置/修改支付密码
 */
public class PaySetPwdActivity extends MVPBaseActivity<IPayView , PayPresenter> implements IPayView {

    /**
     * The three root panels are shown one at a time according to pageState.
     */
    @BindView(R.id.ll_pay_phone_root)
    LinearLayout userLlPayPhoneRoot; // 手机号验证码
    @BindView(R.id.ll_pay_pwd_root)
    LinearLayout userLlPayPwdRoot; // 输入支付密码
    @BindView(R.id.ll_pay_reset_root)
    LinearLayout userLlPayResetRoot; // 旧密码
    @BindView(R.id.tv_pay_config)
    TextView userTvPayConfig; // 设置/确定
    /**
     * Shows the masked phone, not the number that is sent for verification.
     */
    @BindView(R.id.tv_pay_phone)
    TextView userEtPayPhone;

    @BindView(R.id.et_pay_sms_code)
    EditText userEtPaySmsCode;
    @BindView(R.id.tv_pay_get_sms_code)
    TextView userTvPayGetSmsCode;
    @BindView(R.id.tv_pay_forget_text)
    TextView userTvPayForgetText;

    @BindView(R.id.et_pay_pwd)
    EditText userEtPayPwd;
    @BindView(R.id.et_config_pwd)
    EditText userEtConfigPwd;

    @BindView(R.id.et_pay_old_pwd)
    EditText userEtOldPwd;
    @BindView(R.id.et_pay_new_pwd)
    EditText userEtNewPwd;
    @BindView(R.id.et_pay_config_pwd)
    EditText userEtResetConfigPwd;

    @BindView(R.id.pay_bar)
    BaseToolBar payBar;
    private int pageState = 0; // 0 输入手机号页面  1 设置密码页面  2 修改密码
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer smsCountDownTimer;

    /**
     * Read from the intent in setView. It picks panel 1 or 2 after verification and which
     * validation runs on confirm.
     */
    private boolean isModifyMode = false; // 修改模式


    /**
     * Stores the flag under "isSetPassWord", which setView reads back as isModifyMode. True opens
     * the change flow and false the first-time set flow.
     */
    public  static void startSetPwd(Context context, boolean isModifyMode){
        Intent intent = new Intent();
        intent.putExtra("isSetPassWord",isModifyMode);
        intent.setClass(context, PaySetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_pay;
    }

    @Override
    @NonNull
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }


    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        // Fills every @BindView field and @OnClick handler; the view fields are null until this
        // runs.
        ButterKnife.bind(this);
    }

    /**
     * Unmasked number used for code verification. It stays empty when the profile has no phone.
     */
    private String phoneNumber = "";
    @Override
    public void setView() {
        // With no cached user or an empty phone, both the label and phoneNumber keep their
        // previous values.
        UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        if (cacheLoginUserInfo != null && !TextUtils.isEmpty(cacheLoginUserInfo.getPhone())) {
            try {
                String phone = cacheLoginUserInfo.getPhone();
                // Stored before masking, so verification still has the full number if the
                // substring below throws.
                phoneNumber = cacheLoginUserInfo.getPhone();
                // Keeps the first three characters and everything from index 7, so 13812345678
                // becomes 138****5678. A number shorter than 7 characters throws and is caught
                // below.
                String replace = phone.substring(0, 3) + "****" + phone.substring(7);
                userEtPayPhone.setText(replace);
            } catch (Exception e) {
                CoreUtils.crashIfDebug(e,"CashInfo phone exception");
            }
        }

        // 0 输入手机号页面  1 设置密码页面  2 修改密码
        isModifyMode = getIntent().getBooleanExtra("isSetPassWord",false);
        // State 0 leaves the button's enabled flag to the SMS watcher. States 1 and 2 start
        // disabled until their watchers see every field filled.
        if (pageState == 0) {
            userLlPayPhoneRoot.setVisibility(View.VISIBLE);
            userLlPayPwdRoot.setVisibility(View.GONE);
            userLlPayResetRoot.setVisibility(View.GONE);
            userTvPayConfig.setText(getString(R.string.user_next));
        } else if (pageState == 1) {
            userLlPayPhoneRoot.setVisibility(View.GONE);
            userLlPayPwdRoot.setVisibility(View.VISIBLE);
            userLlPayResetRoot.setVisibility(View.GONE);
            userTvPayConfig.setText(getString(R.string.confirm_settings));
            userTvPayConfig.setEnabled(false);
        } else {
            userLlPayPhoneRoot.setVisibility(View.GONE);
            userLlPayPwdRoot.setVisibility(View.GONE);
            userLlPayResetRoot.setVisibility(View.VISIBLE);
            userTvPayConfig.setText(getString(R.string.modify_payment_password));
            userTvPayConfig.setEnabled(false);
        }
        // The title follows the mode, not pageState, so it stays the same across panels.
        if (isModifyMode){
            payBar.setTitle(getString(R.string.modify_payment_password));
        }else {
            payBar.setTitle(getString(R.string.set_payment_password));
        }
    }

    @Override
    public void setListener() {
        payBar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                finish();
            }
        });

        // All six watchers write the same button's enabled flag, so whichever field changed last
        // decides. Only the visible panel's fields receive typing.
        bindSmsCodeWatcher(userEtPaySmsCode);
        bindPayPwdWatcher(userEtPayPwd);
        bindPayPwdWatcher(userEtConfigPwd);

        bindResetPwdWatcher(userEtOldPwd);
        bindResetPwdWatcher(userEtNewPwd);
        bindResetPwdWatcher(userEtResetConfigPwd);
    }

    private String getSmsCode() {
        // Removes spaces anywhere in the text, so "12 34" counts as "1234". The other getters
        // below do the same.
        return userEtPaySmsCode.getText().toString().replaceAll(" ", "");
    }

    private String getPayPwd() {
        return userEtPayPwd.getText().toString().replaceAll(" ", "");
    }

    private String getConfirmPwd() {
        return userEtConfigPwd.getText().toString().replaceAll(" ", "");
    }

    private String getOldPwd() {
        return userEtOldPwd.getText().toString().replaceAll(" ", "");
    }

    private String getNewPwd() {
        return userEtNewPwd.getText().toString().replaceAll(" ", "");
    }

    private String getResetConfirmPwd() {
        return userEtResetConfigPwd.getText().toString().replaceAll(" ", "");
    }

    // 忘记支付密码
    @OnClick(R.id.tv_pay_forget_text)
    public void onForgetPayPwdClicked() {
        // Finishing here keeps this screen out of the back stack beneath the forget flow.
        PayForgetActivity.start(this);
        finish();
    }

    // 请求验证码
    @OnClick(R.id.tv_pay_get_sms_code)
    public void onTvPayConfigClicked() {
        UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        String phone = cacheLoginUserInfo != null && !TextUtils.isEmpty(cacheLoginUserInfo.getPhone()) ? cacheLoginUserInfo.getPhone() : "";
        // Stays disabled until onSmsCodeSent starts the countdown or onSmsCodeFailed turns it back
        // on.
        userTvPayGetSmsCode.setEnabled(false);
        mPresenter.requestSmsCode(phone);
    }

    /**
     * 设置密码，这有三种变化，设置密码/下一步/修改密码
     */
    @OnClick(R.id.tv_pay_config)
    public void onSetPayPwdClicked() {
        // pageState only separates the code step from the rest. After that step, isModifyMode
        // alone picks set or change validation.
        if (pageState == 0) {
            // Uses the unmasked number kept by setView, not the label text.
            String phone = phoneNumber;
            // trim() strips only edge whitespace here, while the watcher's getSmsCode removes
            // every space.
            String code = userEtPaySmsCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                BellToast.show(getString(R.string.verification_code_cannot_be_empty));
                return;
            }
            // 验证手机号
            mPresenter.checkUnBindSmsCode(phone, code);
        } else if (isModifyMode==false) {
            String s = getPayPwd();
            String conifirm = getConfirmPwd();
            // Both entries must be non-empty and equal. For example, "123456"/"123457" fails here,
            // while "12345"/"12345" passes here and then fails the length check.
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(conifirm) || !s.equals(conifirm)) {
                BellToast.show(getString(R.string.password_does_different_confirmation_password));
                return;
            }
            // Length is counted after spaces are stripped, so typing "123 456" is accepted as
            // "123456".
            if (s.length() != 6) {
                BellToast.show(getString(R.string.enter_six_pay_password));
                return;
            }
            mPresenter.setPayPwd(s);
        } else {
            String oldPwd = getOldPwd();
            String newPwd = getNewPwd();
            String configPwd = getResetConfirmPwd();
            // The old password is only checked for presence here.
            if (TextUtils.isEmpty(oldPwd)) {
                BellToast.show(getString(R.string.enter_your_previous_password));
                return;
            }
            // Applies the same match and six-character rules as the set path to the new and
            // confirm entries.
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(configPwd) || !newPwd.equals(configPwd)) {
                BellToast.show(getString(R.string.password_does_different_confirmation_password));
                return;
            }
            if (newPwd.length() != 6) {
                BellToast.show(getString(R.string.enter_six_pay_password));
                return;
            }
            // 重置密码
            mPresenter.resetPayPwd(oldPwd, newPwd);
        }
    }

    private void bindSmsCodeWatcher(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled as soon as the code has any character other than a space.
                boolean b = !TextUtils.isEmpty(getSmsCode());
                userTvPayConfig.setEnabled(b);
            }
        });
    }

    private void bindPayPwdWatcher(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both password fields must hold non-space text; whether they match is checked
                // only on click.
                boolean b = !TextUtils.isEmpty(getPayPwd()) && !TextUtils.isEmpty(getConfirmPwd());
                userTvPayConfig.setEnabled(b);
            }
        });
    }

    private void bindResetPwdWatcher(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three fields of the change panel must be non-empty before confirming is
                // possible.
                boolean b = !TextUtils.isEmpty(getOldPwd()) && !TextUtils.isEmpty(getNewPwd()) && !TextUtils.isEmpty(getResetConfirmPwd());
                userTvPayConfig.setEnabled(b);
            }
        });
    }

    // 验证码验证成功
    @Override
    public void onSmsCodeChecked() {
        // The mode picks the target panel. setView then hides the code panel and disables the
        // button until the new fields are filled.
        if(isModifyMode){
            pageState = 2;
        }else {
            pageState = 1;
        }
        // setView also re-reads the profile and the intent, which only rewrites the same values.
        setView();
    }

    // 验证码请求成功
    @Override
    public void onSmsCodeSent() {
        // Keeps the request button disabled for the countdown, which blocks repeat requests.
        startSmsCountdown();
    }

    // 验证码请求失败
    @Override
    public void onSmsCodeFailed(String message) {
        BellToast.show(message);
        // Re-enables the button disabled in onTvPayConfigClicked so the user can retry at once.
        userTvPayGetSmsCode.setEnabled(true);
    }

    public void startSmsCountdown() {
        userTvPayGetSmsCode.setEnabled(false);
        // Runs 60 s with 1 s ticks. A tick at 59999 ms shows "59S" because the integer division
        // rounds down.
        smsCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                // Skips updates once the view reference is gone.
                if (userTvPayGetSmsCode == null) {
                    return;
                }
                userTvPayGetSmsCode.setText(time + "S");
            }

            @Override
            public void onFinish() {
                if (userTvPayGetSmsCode == null) {
                    return;
                }
                userTvPayGetSmsCode.setText(getString(R.string.get_phone_code));
                // Only after the full minute can a new code be requested.
                userTvPayGetSmsCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onPayPwdSet() {
        // Closes the screen after a success event.
        BellToast.show(getString(R.string.user_setting_set_success));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any later tick or finish from touching the destroyed screen's views.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
            smsCountDownTimer = null;
        }
    }
}
