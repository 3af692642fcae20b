/*
 * Shows a bottom-sheet form that collects an SMS verification code and a payment password, then
 * submits a withdrawal request. Tapping the get-code button requests a code for the profile's
 * phone and disables the button. The result comes back as a subscribed event: success starts a
 * 60-second countdown that re-enables the button, and failure shows the error and re-enables it at
 * once. The confirm button is enabled only while both fields hold text. On confirm, both fields
 * plus the constructor's type and source go to the charge manager. Views are bound and event
 * subscription starts in onCreate; subscription ends when the dialog detaches from its window.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.me.setting.pay.forget.PayForgetActivity;
import com.jaldavia.service.api.user.IUserService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPwdDialog extends BottomSheetDialog {
    @BindView(R.id.user_iv_pay_pwd_close)
    ImageView userIvPayPwdClose;
    @BindView(R.id.user_pay_pwd_phone)
    TextView userPayPwdPhone;
    @BindView(R.id.user_pay_pwd_sms_code)
    EditText userPayPwdSmsCode;
    @BindView(R.id.user_tv_pay_get_sms_code)
    TextView userTvPayGetSmsCode;
    @BindView(R.id.user_et_pay_pwd)
    EditText userEtPayPwd;
    @BindView(R.id.user_tv_pay_forget_text)
    TextView userTvPayForgetText;
    @BindView(R.id.user_tv_pay_config)
    TextView userTvPayConfig;
    private Context context;
    private CountDownTimer smsCountDownTimer;
    /**
     * Passed unchanged to requestWithdraw together with withdrawSource.
     */
    private int withdrawType;
    private int withdrawSource;

    public PayPwdDialog(Context context, int withdrawType, int withdrawSource) {
        super(context);
        this.context = context;
        this.withdrawType = withdrawType;
        this.withdrawSource = withdrawSource;
    }

    /**
     * Disables the get-code button for 60 seconds and shows the remaining seconds on it each tick.
     */
    private void startSmsCountdown() {
        userTvPayGetSmsCode.setEnabled(false);
        smsCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows as "59S".
                int time = (int) (millisUntilFinished / 1000);
                // Skips the update if the bound view is null, so a tick that arrives without the
                // view does not throw.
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
                // At the end the label changes to the resend text and the button works again.
                userTvPayGetSmsCode.setText(getContext().getString(R.string.resend_code));
                userTvPayGetSmsCode.setEnabled(true);
            }
        };
        smsCountDownTimer.start();
    }

    private String getSmsCode() {
        String sms = userPayPwdSmsCode.getText().toString().trim();
        return sms;
    }

    private String getPayPassword() {
        String password = userEtPayPwd.getText().toString().trim();
        return password;
    }

    @OnClick(R.id.user_iv_pay_pwd_close)
    public void onUserIvPayPwdCloseClicked() {
        dismiss();
    }

    /**
     * If the profile has no user or no phone, the request goes out with an empty phone string.
     */
    @OnClick(R.id.user_tv_pay_get_sms_code)
    public void onUserTvPayGetSmsCodeClicked() {
        UserInfo userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        String phone = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            phone = userInfo.getPhone();
        }

        // Disabled before the request so repeated taps don't send more requests; only the success
        // or failure event handlers turn it back on.
        userTvPayGetSmsCode.setEnabled(false);
        CoreManager.getCore(IAuthCore.class).requestSMSCode(phone, 1);
    }

    @OnClick(R.id.user_tv_pay_forget_text)
    public void onUserTvPayForgetTextClicked() {
        PayForgetActivity.start(context);
    }

    /**
     * Checks the password first, so with both fields empty only the password message appears; the
     * text watchers already disable this button in that case.
     */
    @OnClick(R.id.user_tv_pay_config)
    public void onUserTvPayConfigClicked() {
        String payPassword = getPayPassword();
        if (TextUtils.isEmpty(payPassword)) {
            BellToast.show(getContext().getString(R.string.pay_password_not_null));
            return;
        }
        String smsCode = getSmsCode();
        if (TextUtils.isEmpty(smsCode)) {
            BellToast.show(getContext().getString(R.string.verification_code_cannot_be_empty));
            return;
        }
        CoreManager.getCore(IUserService.class).getChargeMgr().requestWithdraw(payPassword, withdrawType, withdrawSource, smsCode);
    }

    private void initViews() {
        UserInfo user = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getPhone())) {
                try {
                    String phone = user.getPhone();
                    // Mask the middle digits of the phone number
                    phone = phone.substring(0, 3) + "****" + phone.substring(7);
                    userPayPwdPhone.setText(phone);
                } catch (Exception e) {
                    // The failure is only reported through crashIfDebug; the dialog keeps working
                    // without the masked phone.
                    CoreUtils.crashIfDebug(e, "CashInfo phone exception");
                }
            }
        }
        // Both watchers apply the same rule, so editing either field re-evaluates the confirm
        // button.
        userPayPwdSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the trimmed values, so a field holding only spaces counts as empty and
                // keeps confirm disabled.
                if (TextUtils.isEmpty(getPayPassword()) || TextUtils.isEmpty(getSmsCode())) {
                    userTvPayConfig.setEnabled(false);
                } else {
                    userTvPayConfig.setEnabled(true);
                }
            }
        });
        userEtPayPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(getPayPassword()) || TextUtils.isEmpty(getSmsCode())) {
                    userTvPayConfig.setEnabled(false);
                } else {
                    userTvPayConfig.setEnabled(true);
                }
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_dialog_pay_pwd);
        // Only the close icon dismisses the dialog; taps outside the sheet do not.
        setCanceledOnTouchOutside(false);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        // Registers for the SMS result events; without this neither the countdown nor the failure
        // message would appear.
        CoreUtils.register(this);
        initViews();
    }

    @Override
    public void show() {
        // An exception from showing is printed and swallowed, so the caller sees no error and the
        // dialog simply does not appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Stretches the sheet to the full screen width while the height follows its content.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onCreate so the detached dialog no longer receives SMS
        // events.
        CoreUtils.unregister(this);
    }
    /**
     * Delivered on the main thread, so the countdown can update the button text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSmsSuccess(OldLoginEvent.OnGetSmsSuccess getSmsSuccess) {
        startSmsCountdown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSmsFailed(OldLoginEvent.OnLoginCommonFailed failed) {
        BellToast.show(failed.getErrorMsg());
        // Re-enables the button right away, without a countdown, so the user can request a code
        // again.
        userTvPayGetSmsCode.setEnabled(true);
    }
}
