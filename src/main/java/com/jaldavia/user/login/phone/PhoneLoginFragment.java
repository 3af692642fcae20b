/*
 * Drives the phone-number and SMS-code login screen. It binds the form views, keeps the submit
 * button enabled only while both fields hold text, and turns clicks into presenter calls or into
 * login actions sent through CoreUtils. The presenter pushes country codes and countdown ticks
 * back through the IPhoneLoginView methods, which update the country label and the get-code
 * button. initListeners uses the view fields, so bindViews has to fill them first. Hiding the
 * fragment stops the countdown and resets the form, so a user who comes back starts from empty
 * fields.
 */
package com.jaldavia.user.login.phone;

import android.os.Bundle;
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
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.jaldavia.user.R2;
import com.jaldavia.user.login.LoginActivity;
import com.jaldavia.user.login.ProtocolUtils;
import com.jaldavia.user.login.country_code.CountryCodeActivity;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.ImeUtil;

import java.util.HashMap;

/**
 * 手机号登录页面
 *
 */
public class PhoneLoginFragment extends MVPBaseFragment<IPhoneLoginView, PhoneLoginPresenter> implements IPhoneLoginView{

    public static final String TAG = PhoneLoginFragment.class.getSimpleName();

    @BindView(R2.id.user_new_login_tv_agreement)
    TextView mUserNewLoginTvAgreement;
    @BindView(R2.id.user_new_login_tv_country_code)
    TextView mUserNewLoginTvCountryCode;
    @BindView(R2.id.user_new_login_et_phone)
    EditText mUserNewLoginEtPhone;
    @BindView(R2.id.title_bar)
    BaseToolBar mBaseToolBar;
    @BindView(R2.id.user_new_login_et_verify_code)
    EditText mUserNewLoginEtVerifyCode;
    @BindView(R2.id.user_new_login_tv_get_verify_code)
    TextView mUserNewLoginTvGetVerifyCode;
    @BindView(R2.id.user_new_login_phone_submit)
    TextView mUserNewLoginPhoneSubmit;

    /**
     * 手机号输入框变化监听器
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
            // Reads the other field too, so the button follows both inputs whichever one changed;
            // for example, phone "138" with an empty code gives false.
            setSubmitEnabled(s.length() > 0 && mUserNewLoginEtVerifyCode.getText().length() > 0);
        }
    };
    /**
     * 验证码输入框变化监听器
     */
    private final TextWatcher verifyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirror of the phone watcher: typing a code enables submit only if the phone field is
            // also non-empty.
            setSubmitEnabled(s.length() > 0 && mUserNewLoginEtPhone.getText().length() > 0);
        }
    };

    private void setSubmitEnabled(boolean enable) {
        mUserNewLoginPhoneSubmit.setEnabled(enable);
    }

    /**
     * Clears focus from the get-code button and the code field, then closes the soft keyboard
     * through the host activity.
     */
    private void hideKeyboard() {
        mUserNewLoginTvGetVerifyCode.clearFocus();
        mUserNewLoginEtVerifyCode.clearFocus();
        ImeUtil.hideSoftInput(mActivity);
    }

    /**
     * 设置用户协议
     */
    private void setupAgreement() {
        ProtocolUtils.applyAgreementLinks(mUserNewLoginTvAgreement);
    }

    public static Fragment newInstance() {
        return new PhoneLoginFragment();
    }

    /**
     * Restores the look of a fresh screen: both fields empty, the first get-code label with the
     * button enabled, and submit disabled. Clearing the fields also fires both watchers, which
     * disable submit as well.
     */
    private void resetForm() {
        hideKeyboard();
        mUserNewLoginEtVerifyCode.getText().clear();
        mUserNewLoginEtPhone.getText().clear();
        mUserNewLoginTvGetVerifyCode.setText(getString(R.string.login_get_code));
        mUserNewLoginTvGetVerifyCode.setEnabled(true);
        mUserNewLoginPhoneSubmit.setEnabled(false);
    }

    /**
     * 显示加载对话框
     */
    private void showLoadingDialog() {
        CoreUtils.send(new LoginAction.OnShowDialog());
    }

    /**
     * 检查手机号是否为空
     * @param phone 手机号
     */
    private boolean checkPhoneNotEmpty(String phone) {
        // TextUtils.isEmpty is true only for null or zero length, so whitespace-only text such as
        // "  " passes this check. On failure it shows a toast and returns false so the caller can
        // stop early.
        if (TextUtils.isEmpty(phone)) {
            BellToast.showToast(getContext(), getString(R.string.phone_number_not_null));
            return false;
        }
        return true;
    }

    @Override
    public void setCountryCode(String code) {
        // unbind sets this field to null, so an update that arrives with no view is dropped
        // instead of throwing. The label adds a leading plus, so "86" is shown as "+86".
        if (mUserNewLoginTvCountryCode != null) {
            mUserNewLoginTvCountryCode.setText("+" + code);
        }
    }

    @Override
    public void bindViews() {
        // initListeners dereferences the fields filled here, so binding must happen before it.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_login_phone;
    }

    @Override
    public void initListeners() {
        mUserNewLoginEtPhone.addTextChangedListener(phoneWatcher);
        mUserNewLoginEtVerifyCode.addTextChangedListener(verifyCodeWatcher);
        // The cast requires the host to be a LoginActivity; under any other activity the back
        // button throws ClassCastException.
        mBaseToolBar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                ((LoginActivity) getActivity()).switchToPage(0);
            }
        });

        mBaseToolBar.setOnRightImgBtnClickListener(new BaseToolBar.OnRightImgBtnClickListener() {
            @Override
            public void onRightImgBtnClickListener() {
                // The help address is UriProvider's base web URL with the path string from the app
                // module's resources appended.
                String url = UriProvider.JAVA_WEB_URL.concat(getString(com.jaldavia.app.R.string.web_url_help));
                CommonWebViewActivity.start(getContext(), url);
            }
        });
    }

    @Override
    public void resetSubmitState() {
        // Starts with submit disabled to match the empty fields, then applies the agreement links
        // to their text view.
        setSubmitEnabled(false);
        setupAgreement();
    }

    @Override
    public void setResendCountdown(int time) {
        // 倒计时到0时可重新发送验证码
        if (time == 0) {
            mUserNewLoginTvGetVerifyCode.setEnabled(true);
            mUserNewLoginTvGetVerifyCode.setText(R.string.login_resend_code);
        } else {
            // Any nonzero value, for example 45, disables the button and formats the number into
            // the waiting label, so it cannot be pressed mid-countdown.
            mUserNewLoginTvGetVerifyCode.setEnabled(false);
            mUserNewLoginTvGetVerifyCode.setText(getString(R.string.login_again_code, time));
        }
    }

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports an "enterLoginPage" tracking event with an empty property map each time the
        // fragment is created.
        CoreManager.getCore(IAppService.class).sensorsDataTrack("enterLoginPage", new HashMap<>());
    }

    @Override
    public void onDestroyView() {
        // Closes the keyboard while the views still exist, before the base class tears them down.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hide transition does anything; showing the fragment again leaves the form as
        // resetForm left it.
        if (hidden) {
            // 退出后停止倒计时
            CoreUtils.send(new LoginAction.OnStopCountdown());
            // 初始化数据
            resetForm();
        }
    }

    @Override
    public void onViewReady() {

    }

    @OnClick(R2.id.user_new_login_tv_country_code)
    public void onUserNewLoginCountryCodeClick() {
        CountryCodeActivity.start(getActivity());
    }

    @OnClick(R2.id.user_new_login_tv_get_verify_code)
    public void onUserNewLoginTvGetVerifyCodeClick() {
        // The phone is sent as typed, spaces included; only the submit path strips them.
        String phone = mUserNewLoginEtPhone.getText().toString();
        if (!checkPhoneNotEmpty(phone)) {
            return;
        }
        // The keyboard closes and the dialog event is sent before the request starts.
        hideKeyboard();
        showLoadingDialog();
        mPresenter.requestSmsCode(phone);
    }

    @OnClick(R2.id.user_new_login_phone_submit)
    public void onUserNewLoginPhoneSubmitClick() {
        // Spaces are removed from both inputs, so "138 0000 0000" is submitted as "13800000000".
        // The code must still be non-empty after stripping.
        String phone = mUserNewLoginEtPhone.getText().toString().replace(" ", "");
        if (!checkPhoneNotEmpty(phone)) {
            return;
        }
        String code = mUserNewLoginEtVerifyCode.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(code)) {
            BellToast.showToast(getContext(), getString(R.string.verification_code_cannot_be_empty));
            return;
        }
        hideKeyboard();
        // The action carries the fixed value 3 together with the cleaned phone and code.
        CoreUtils.send(new LoginAction.OnLogin(3, phone, code));
    }
}
