/*
 * Collects a phone number and an SMS verification code in a dialog fragment and passes them to the
 * auth core to bind that phone. onCreateView binds the views and registers the fragment as a core
 * client, so the @CoreEvent methods receive the results of requestSMSCode and binderPhone.
 * Pressing the get-code button checks the number and disables the button. A success callback
 * starts a 60-second countdown that re-enables the button, and a failure callback re-enables it at
 * once. Submit sends the number captured by the last get-code press together with the typed code,
 * and onDestroyView unbinds the views, cancels the timer and removes the client registration.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.auth.IAuthClient;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.text.NumberFormat;

/**
 * 提现发送验证码
 */

public class SMCBinderPhoneDialog extends BaseDialogFragment {

    /**
     * Assigned by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
     * callbacks that run later must check for null.
     */
    @BindView(R.id.edt_exchange_verification)
    EditText edtExchangeVerification;
    @BindView(R.id.bu_exchange_verification_get_sms)
    Button buExchangeVerificationGetSms;
    @BindView(R.id.bu_exchange_verification_submit)
    Button buExchangeVerificationSubmit;
    /**
     * Holds the result of ButterKnife.bind; onDestroyView calls unbind on it to release the view
     * fields.
     */
    Unbinder binder;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;

    /**
     * Set on every get-code press before validation and reused by submit; it stays null if
     * get-code was never pressed.
     */
    private String phoneNumber;

    /**
     * A new timer is created on each successful SMS request; both onDestroyView and onDismiss
     * cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * 倒计时
     */
    public void startCountDown() {

        buExchangeVerificationGetSms.setEnabled(false);
        // Runs for 60000 ms with a tick every 1000 ms, and the button stays disabled until
        // onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates, so 59500 ms left shows "59S".
                int time = (int) (millisUntilFinished / 1000);
                // unbind nulls this field, so a tick that arrives after the views are released
                // returns without touching the button.
                if (buExchangeVerificationGetSms == null) {
                    return;
                }
                buExchangeVerificationGetSms.setText(time + "S");

            }

            @Override
            public void onFinish() {
                if (buExchangeVerificationGetSms == null) {
                    return;
                }
                // Restores the original label and lets the user request a new code.
                buExchangeVerificationGetSms.setText(getContext().getString(R.string.get_phone_code));
                buExchangeVerificationGetSms.setEnabled(true);
            }
        };
        countDownTimer.start();
    }
    /**
     * 1、验证短信回调
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onBinderPhone() {
        // Shows the success toast and dismisses; onDismiss then cancels any running countdown.
        Toast.makeText(getContext(), getContext().getString(R.string.bind_phone_success), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onBinderPhoneFail(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the toast.
        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();

    }


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Registered before any request can be sent, so the callbacks reach this fragment;
        // removeClient in onDestroyView undoes it.
        CoreManager.addClient(this);
        final Window dialogWindow = getDialog().getWindow();
        // Inflated with the content view as parent but not attached, so the layout params resolve
        // against it while the dialog attaches the view itself.
        final View layout = inflater.inflate(R.layout.smc_binder_phone_dialog,
                        (ViewGroup) dialogWindow.findViewById(android.R.id.content), false);
        binder = ButterKnife.bind(this, layout);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        // The centred gravity and WRAP_CONTENT in both dimensions size the window to the layout.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 添加这一句无法铺满屏幕
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);
        setCancelable(true);

        buExchangeVerificationGetSms.setOnClickListener(v -> {

            phoneNumber = etPhoneNumber.getText().toString().trim();
            Number number = null;
            try {
                // An unparseable string such as "" throws here; the error is logged and number
                // stays null, which the check below rejects.
                NumberFormat formatter = NumberFormat.getIntegerInstance();
                number = formatter.parse(phoneNumber);
            } catch (Exception e) {
                Log.e("bind phone", e.getMessage(), e);
            }
            // The input is rejected if nothing parsed, if the parsed value is zero, or if the
            // trimmed text is not exactly 11 characters long. For example, a 10-digit entry fails
            // on length alone.
            if (number == null || number.intValue() == 0 || phoneNumber.length() != 11) {
                Toast.makeText(BasicConfig.INSTANCE.getAppContext(), getContext().getString(R.string.enter_the_true_phone), Toast.LENGTH_SHORT).show();
                return;
            }

            // The result comes back through onGetSMSCode or onGetSMSCodeFail.
            CoreManager.getCore(IAuthCore.class).requestSMSCode(phoneNumber, 2);
            // The button stays disabled while the request is pending. Failure re-enables it, and
            // success hands it to the countdown, which keeps it disabled.
            buExchangeVerificationGetSms.setEnabled(false);
        });
        buExchangeVerificationSubmit.setOnClickListener(v -> {
            // Only checks that the code is non-empty; the phone number is whatever the last
            // get-code press stored. The outcome arrives in onBinderPhone or onBinderPhoneFail.
            if (!TextUtils.isEmpty(edtExchangeVerification.getText().toString().trim())) {
                CoreManager.getCore(IAuthCore.class).binderPhone(phoneNumber, edtExchangeVerification.getText().toString().trim());
            } else {
                Toast.makeText(BasicConfig.INSTANCE.getAppContext(), getContext().getString(R.string.enter_the_correct_verification_code), Toast.LENGTH_SHORT).show();
            }
        });

        Dialog dialog = getDialog();
        // Consumes the back and menu keys by returning true, so back does not close the dialog
        // even though it is cancelable.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    return true;
                }
                return false;
            }
        });
        // Calls this fragment's onDestroy whenever the dialog is dismissed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                onDestroy();
            }
        });
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why the timer and the callbacks check or
        // avoid them. The timer is cancelled and the client removed so that no callback touches
        // the released views.
        if (binder != null) {
            binder.unbind();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CoreManager.removeClient(this);
    }

    /**
     * Stops the countdown as soon as the dialog closes, even before the view is destroyed.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 2、请求发送验证码回调
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onGetSMSCode() {
        // The button is already disabled from the click, and the countdown keeps it disabled for
        // 60 seconds.
        startCountDown();
        Toast.makeText(getContext(), getContext().getString(R.string.sms_sent_successfully), Toast.LENGTH_SHORT).show();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onGetSMSCodeFail(String message) {
        // Re-enables the button so the user can retry at once.
        buExchangeVerificationGetSms.setEnabled(true);
        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);// 添加到back栈
        return transaction.commitAllowingStateLoss();
    }
}
