/*
 * Drives the forgot-password step of login: the user enters a phone number and an SMS code, and
 * the fragment passes them to ForgetPasswordPresenter. Two text watchers keep the next button
 * enabled only while both fields are non-empty, and the phone watcher also darkens or greys the
 * country code label. Requesting or checking a code first hides the keyboard and sends a
 * LoginAction.OnShowDialog event; the presenter later calls updateCountdown as timer ticks arrive.
 * Hiding the fragment stops the countdown and resets every field, so returning to it starts from a
 * clean state.
 */
package com.jaldavia.user.login.forget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.jaldavia.user.login.LoginActivity;
import com.jaldavia.user.login.country_code.CountryCodeActivity;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.ImeUtil;

/**
 * 忘记界面
 */
public class ForgetPasswordFragment extends MVPBaseFragment<IForgetPasswordView, ForgetPasswordPresenter> implements IForgetPasswordView {

    public static final String TAG = ForgetPasswordFragment.class.getSimpleName();

    @BindView(R.id.title_bar)
    BaseToolBar mBaseToolBar;
    @BindView(R.id.user_new_login_iv_next)
    TextView mUserNewLoginIvNext;
    @BindView(R.id.user_new_login_tv_get_verify_code)
    TextView mUserNewLoginTvGetVerifyCode;
    @BindView(R.id.user_new_login_et_verify_code)
    EditText mUserNewLoginEtVerifyCode;
    @BindView(R.id.user_new_login_et_phone)
    EditText mUserNewLoginEtPhone;
    @BindView(R.id.user_new_login_tv_country_code)
    TextView mUserNewLoginTvCountryCode;

    /**
     * Only afterTextChanged does work, because both decisions depend on the final text of the
     * field.
     */
    private final TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCountryCodeColor(s);
            // Checks the other field as well, so the button is enabled only when both are
            // non-empty; a phone of "123" with an empty code leaves it disabled.
            setNextButtonEnabled(s.length() > 0 && mUserNewLoginEtVerifyCode.getText().length() > 0);
        }
    };
    private final TextWatcher verifyCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirrors the phone rule from the code field's side, so typing the two fields in
            // either order reaches the same enabled state.
            setNextButtonEnabled(s.length() > 0 && mUserNewLoginEtPhone.getText().length() > 0);
        }
    };

    /**
     * Dark text while the phone field has any input, light grey when it is empty, matching the
     * grey that resetState applies.
     */
    private void updateCountryCodeColor(CharSequence s) {
        if (s.length() > 0) {
            mUserNewLoginTvCountryCode.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            mUserNewLoginTvCountryCode.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        }
    }

    private void setNextButtonEnabled(boolean enabled) {
        mUserNewLoginIvNext.setEnabled(enabled);
    }

    /**
     * Clears focus from the get-code label and the code field, then hides the soft keyboard
     * through the fragment's context.
     */
    private void clearFocusAndHideIme() {
        mUserNewLoginTvGetVerifyCode.clearFocus();
        mUserNewLoginEtVerifyCode.clearFocus();
        ImeUtil.hideSoftInput(mContext);
    }

    public static Fragment newInstance() {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        return fragment;
    }

    /**
     * Returns the form to its starting state: empty fields, the default get-code label enabled
     * again, next disabled and a grey country code.
     */
    private void resetState() {
        clearFocusAndHideIme();
        mUserNewLoginEtVerifyCode.getText().clear();
        mUserNewLoginEtPhone.getText().clear();
        mUserNewLoginTvGetVerifyCode.setText(getString(R.string.login_get_code));
        mUserNewLoginTvGetVerifyCode.setEnabled(true);
        mUserNewLoginIvNext.setEnabled(false);
        mUserNewLoginTvCountryCode.setTextColor(getResources().getColor(R.color.color_CCCCCC));
    }

    private void showSendingDialog() {
        CoreUtils.send(new LoginAction.OnShowDialog());
    }

    @Override
    public void initBefore() {
        //空实现
    }

    @Override
    public void bindViews() {
        // Fills the annotated fields and click handlers from mRootView; setListeners and initViews
        // use those fields, so this binding has to happen before them.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_login_forget;
    }

    @Override
    public void setListeners() {
        mUserNewLoginEtPhone.addTextChangedListener(phoneTextWatcher);
        mUserNewLoginEtVerifyCode.addTextChangedListener(verifyCodeTextWatcher);

        mBaseToolBar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                // Precondition: the host must be LoginActivity, or this cast throws; the back
                // button switches the host to page 0.
                LoginActivity mainActivity = (LoginActivity) getActivity();
                mainActivity.switchToPage(0);
            }
        });
        mBaseToolBar.setOnRightImgBtnClickListener(new BaseToolBar.OnRightImgBtnClickListener() {
            @Override
            public void onRightImgBtnClickListener() {
                // The right toolbar button opens a fixed web page in the in-app web view.
                CommonWebViewActivity.start(getActivity(),"https://baidu.com");
            }
        });
    }

    @Override
    public void initViews() {
        // Starts with next disabled because both fields begin empty and no watcher has fired yet.
        setNextButtonEnabled(false);
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard before the views are torn down so it does not stay over the next
        // screen.
        clearFocusAndHideIme();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding triggers cleanup: the countdown is stopped through an event and the form is
        // reset, while becoming visible again does nothing here.
        if (hidden) {
            CoreUtils.send(new LoginAction.OnStopCountdown());
            resetState();
        }
    }

    @Override
    public void updateCountdown(int seconds) {
        // Zero means the timer has ended and the label turns into a tappable resend; any other
        // value disables it and fills the login_again_code format, so 42 shows the countdown text
        // with 42.
        if (seconds == 0) {
            mUserNewLoginTvGetVerifyCode.setEnabled(true);
            mUserNewLoginTvGetVerifyCode.setText(R.string.login_resend_code);
        } else {
            mUserNewLoginTvGetVerifyCode.setEnabled(false);
            mUserNewLoginTvGetVerifyCode.setText(getString(R.string.login_again_code, seconds));
        }
    }

    @OnClick(R.id.user_new_login_tv_country_code)
    public void onUserNewLoginCountryCodeClick() {
        CountryCodeActivity.start(getActivity());
    }

    @OnClick(R.id.user_new_login_iv_next)
    public void onUserNewLoginIvNextClick() {
        // Spaces are removed so formatted input such as "12 34" becomes "1234" before the checks
        // and the request.
        String phone = mUserNewLoginEtPhone.getText().toString().replace(" ", "");
        if (!checkPhoneNotEmpty(phone)) {
            return;
        }
        String verifyCode = mUserNewLoginEtVerifyCode.getText().toString().replace(" ", "");
        // The code check runs only after the phone check passes, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(verifyCode)) {
            BellToast.show(getContext(), getString(R.string.verification_code_cannot_be_empty));
            return;
        }
        clearFocusAndHideIme();
        // The dialog event goes out before the presenter call, so the dialog is requested while
        // the check is still under way.
        showSendingDialog();
        // check code
        mPresenter.checkSmsCode(phone, verifyCode);
    }

    private boolean checkPhoneNotEmpty(String phone) {
        if (TextUtils.isEmpty(phone)) {
            BellToast.show(getContext(), getString(R.string.phone_number_not_null));
            return false;
        }
        return true;
    }

    /**
     * Requests an SMS code for the entered number; the countdown that follows reaches the label
     * through updateCountdown.
     */
    @OnClick(R.id.user_new_login_tv_get_verify_code)
    public void onUserNewLoginTvGetVerifyCodeClick() {
        String phone = mUserNewLoginEtPhone.getText().toString();
        if (!checkPhoneNotEmpty(phone)) {
            return;
        }
        clearFocusAndHideIme();
        showSendingDialog();
        // start request code
        mPresenter.requestSmsCode(phone);
    }
}
