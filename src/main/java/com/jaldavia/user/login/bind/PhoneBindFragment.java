/*
 * Runs a phone-binding screen where the user enters a phone number and an SMS code. Two text
 * watchers enable the next button only while both fields hold text, and darken or grey the country
 * code depending on whether a phone number is typed. The get-code and next taps check the input,
 * hide the keyboard, post a LoginAction.OnShowDialog event and call the presenter, which reports
 * the countdown back through updateCountdown. Hiding the fragment posts OnStopCountdown and clears
 * the form.
 */
package com.jaldavia.user.login.bind;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.ImeUtil;

/**
 * <p> 绑定手机号页面，输入电话号码和验证码 </p>
 */
public class PhoneBindFragment extends MVPBaseFragment<IPhoneBindView, PhoneBindPresenter>
        implements IPhoneBindView {

    public static final String TAG = PhoneBindFragment.class.getSimpleName();

    @BindView(R.id.user_new_login_tv_next)
    TextView mUserNewLoginTvNext;
    @BindView(R.id.user_new_login_tv_get_verify_code)
    TextView mUserNewLoginTvGetVerifyCode;
    @BindView(R.id.user_new_login_et_verify_code)
    EditText mUserNewLoginEtVerifyCode;
    @BindView(R.id.user_new_login_et_phone)
    EditText mUserNewLoginEtPhone;
    @BindView(R.id.user_new_login_tv_country_code)
    TextView mUserNewLoginTvCountryCode;

    /**
     * Each watcher reads the other field, so next becomes enabled only when both fields are
     * non-empty; for example, a phone number with an empty code keeps it disabled.
     */
    private final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCountryCodeColor(s);
            setNextEnabled(s.length() > 0 && mUserNewLoginEtVerifyCode.getText().length() > 0);
        }
    };

    private final TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setNextEnabled(s.length() > 0 && mUserNewLoginEtPhone.getText().length() > 0);

        }
    };

    /**
     * Uses dark text while a number is typed and light grey when the field is empty.
     */
    private void updateCountryCodeColor(CharSequence s) {
        if (s.length() > 0) {
            mUserNewLoginTvCountryCode.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            mUserNewLoginTvCountryCode.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        }
    }

    private void setNextEnabled(boolean enabled) {
        mUserNewLoginTvNext.setEnabled(enabled);
    }

    private void hideKeyboard() {
        mUserNewLoginTvGetVerifyCode.clearFocus();
        mUserNewLoginEtVerifyCode.clearFocus();
        ImeUtil.hideSoftInput(context);
    }

    public static Fragment newInstance() {
        return new PhoneBindFragment();
    }

    /**
     * 重置内容。
     */
    private void resetFields() {
        // Clearing the two EditTexts fires the watchers, which disable next and grey the country
        // code again. The get-code button goes back to its initial label and is re-enabled in case
        // a countdown had disabled it.
        hideKeyboard();
        mUserNewLoginEtPhone.getText().clear();
        mUserNewLoginEtVerifyCode.getText().clear();
        mUserNewLoginTvCountryCode.setTextColor(getResources().getColor(R.color.color_CCCCCC));
        mUserNewLoginTvGetVerifyCode.setText(getString(R.string.login_get_code));
        mUserNewLoginTvGetVerifyCode.setEnabled(true);
        mUserNewLoginTvNext.setSelected(false);

    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_phone_bind;
    }

    @Override
    public void onLoadData() {

    }

    /**
     * The watchers are added here rather than where they are declared, because the EditText fields
     * are only filled once binding has run.
     */
    @Override
    public void setupTextWatchers() {
        mUserNewLoginEtPhone.addTextChangedListener(phoneWatcher);
        mUserNewLoginEtVerifyCode.addTextChangedListener(codeWatcher);
    }

    @Override
    public void initState() {
        setNextEnabled(false);
    }

    @Override
    public void updateCountdown(int seconds) {
        // Zero ends the countdown, making the button tappable with the resend label. Any other
        // value, for example 42, disables it and formats the number into
        // R.string.login_again_code.
        if (seconds == 0) {
            mUserNewLoginTvGetVerifyCode.setEnabled(true);
            mUserNewLoginTvGetVerifyCode.setText(R.string.login_resend_code);
        } else {
            mUserNewLoginTvGetVerifyCode.setEnabled(false);
            mUserNewLoginTvGetVerifyCode.setText(getString(R.string.login_again_code, seconds));
        }
    }

    @Override
    protected PhoneBindPresenter createPresenter() {
        return new PhoneBindPresenter();
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while the bound views are still in place, before super runs.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding triggers the reset. A running countdown is stopped first, so it cannot
        // disable again the get-code button that resetFields just re-enabled.
        if (hidden) {
            CoreUtils.send(new LoginAction.OnStopCountdown());
            resetFields();
        }
    }

    @OnClick
    public void onUserNewLoginIvNextClick() {
        // Spaces are removed before the empty check, so a number typed as spaces only counts as
        // empty. The code is stripped the same way.
        String phone = mUserNewLoginEtPhone.getText().toString().replace(" ", "");
        if (!checkPhoneNotEmpty(phone)) {
            return;
        }
        String code = mUserNewLoginEtVerifyCode.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(code)) {
            BellToast.show(getContext(), getString(R.string.verification_code_cannot_be_empty));
            return;
        }
        hideKeyboard();
        // The loading dialog is requested by posting an event rather than shown directly, and the
        // presenter then sends the number and code to bindMobileAndLogin.
        showLoading();
        presenter.bindPhone(phone, code);
    }

    @OnClick
    public void onUserNewLoginTvGetVerifyCodeClick() {
        // Here the phone text is sent as typed, spaces included.
        String phone = mUserNewLoginEtPhone.getText().toString();
        if (!checkPhoneNotEmpty(phone)) {
            return;
        }
        hideKeyboard();
        showLoading();
        presenter.requestSmsCode(phone);
    }

    private void showLoading() {
        CoreUtils.send(new LoginAction.OnShowDialog());
    }

    private boolean checkPhoneNotEmpty(String phone) {
        if (TextUtils.isEmpty(phone)) {
            BellToast.show(getContext(), getString(R.string.phone_number_not_null));
            return false;
        }
        return true;
    }
}
