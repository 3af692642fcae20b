/*
 * Screen for entering and confirming a new password for a stored user id, then showing a result
 * panel. ResetPasswordFragment_ViewBinding fills the view fields and routes clicks here. The next
 * button validates both entries and passes the password to ResetPasswordPresenter, which later
 * calls onPasswordResetSuccess. Showing and dismissing the loading dialog, and switching pages,
 * are sent as LoginAction events through CoreUtils.send rather than called directly. Hiding the
 * fragment clears its inputs, toggles and user id.
 */
package com.jaldavia.user.login.reset;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.jaldavia.user.login.LoginActivity;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.ImeUtil;

public class ResetPasswordFragment extends MVPBaseFragment<IResetPasswordView, ResetPasswordPresenter> implements IResetPasswordView {

    public static final String TAG = ResetPasswordFragment.class.getSimpleName();
    @BindView(R.id.user_new_login_et_password)
    EditText mUserEtPassword;
    @BindView(R.id.user_new_login_et_confirm_password)
    EditText mUserEtConfirmPassword;
    @BindView(R.id.user_new_login_tv_next)
    TextView mUserTvNext;
    @BindView(R.id.user_new_login_iv_hidden)
    ImageView mUserIvHidden;
    @BindView(R.id.user_new_login_iv_confirm_hidden)
    ImageView mUserIvConfirmHidden;
    @BindView(R.id.user_new_login_ll_forget_content)
    LinearLayout mUserContent;
    @BindView(R.id.user_ll_login_is_find)
    LinearLayout mUserIsFind;
    @BindView(R.id.title_bar)
    BaseToolBar mBaseToolBar;
    /**
     * Each flag is true while its field shows plain text. A click passes the current value to
     * setPasswordHidden, so false unmasks, and then flips it.
     */
    private boolean confirmPasswordHidden;
    private boolean passwordHidden;
    /**
     * Hiding zeroes this, so setUserId must be called after the last hide and before the next
     * click.
     */
    private long userId;
    /**
     * True while the result panel is shown. It turns the next button from submitting into
     * returning to the login page.
     */
    private boolean showingFindResult = false;

    private void hideKeyboard() {
        mUserEtConfirmPassword.clearFocus();
        mUserEtPassword.clearFocus();
        ImeUtil.hideIme(mActivity);
    }

    /**
     * Masks the field when hidden is true and shows plain text otherwise, then puts the cursor
     * back at the end of the text.
     */
    private void setPasswordHidden(EditText editText, boolean hidden) {
        if (hidden) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(null);
        }
        editText.setSelection(editText.getText().length());
    }

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    /**
     * Restores the starting state: empty masked fields, unselected icons and next button, flags
     * false so the first toggle click unmasks, and userId 0.
     */
    private void resetInputs() {
        hideKeyboard();
        mUserEtConfirmPassword.getText().clear();
        mUserEtPassword.getText().clear();
        mUserIvHidden.setSelected(false);
        mUserIvConfirmHidden.setSelected(false);
        setPasswordHidden(mUserEtPassword, true);
        setPasswordHidden(mUserEtConfirmPassword, true);
        mUserTvNext.setSelected(false);
        confirmPasswordHidden = false;
        passwordHidden = false;
        userId = 0;
    }

    /**
     * Only posts an event, so the receiver shows the dialog and LoginAction.OnDismissDialog must
     * close it.
     */
    private void showLoadingDialog() {
        CoreUtils.send(new LoginAction.OnShowDialog());
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_fragment_login_reset_password;
    }

    @Override
    public void setListener() {
        // Requires the host activity to be a LoginActivity, because of the cast.
        mBaseToolBar.setOnLeftImgBtnClickListener(new BaseToolBar.OnLeftImgBtnClickListener() {
            @Override
            public void onLeftBtnImgClickListener() {
                ((LoginActivity) getActivity()).switchToPage(0);
            }
        });
        mBaseToolBar.setOnRightImgBtnClickListener(new BaseToolBar.OnRightImgBtnClickListener() {
            @Override
            public void onRightImgBtnClickListener() {
                CommonWebViewActivity.start(getActivity(), "https://baidu.com");
            }
        });
    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding resets. Showing again keeps anything set while hidden, such as a new userId.
        if (hidden) {
            resetInputs();
        }
    }

    @OnClick
    public void onUserIvConfirmHiddenClick(View view) {
        // Uses the flag before flipping it, so the icon ends up selected exactly when the text is
        // plain.
        setPasswordHidden(mUserEtConfirmPassword, confirmPasswordHidden);
        view.setSelected(confirmPasswordHidden = !confirmPasswordHidden);
    }

    @OnClick
    public void onUserIvHiddenClick(View view) {
        setPasswordHidden(mUserEtPassword, passwordHidden);
        view.setSelected(passwordHidden = !passwordHidden);

    }

    @OnClick
    public void onUserIvNextClick() {
        // After a successful reset the button leads back to the login page
        if (showingFindResult) {
            showingFindResult = false;
            resetInputs();
            mUserContent.setVisibility(View.VISIBLE);
            mUserIsFind.setVisibility(View.GONE);
            mUserTvNext.setBackgroundResource(R.drawable.user_new_login_next_selector);
            CoreUtils.send(new LoginAction.OnSwitchPage(0));
            return;
        }

        // Spaces are removed before the check. For example, "ab c" and "abc" both become "abc" and
        // count as equal, and the stripped value is the one sent.
        String password = mUserEtPassword.getText().toString().replace(" ", "");
        String confirmPassword = mUserEtConfirmPassword.getText().toString().replace(" ", "");
        // Input of only spaces is empty after stripping, so it stops here before any dialog
        // appears.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            BellToast.show(getString(R.string.please_input_a_password));
            return;
        }

        hideKeyboard();
        // The dialog opens before the match check, so the mismatch branch must dismiss it again.
        showLoadingDialog();
        if (password.equals(confirmPassword)) {
            mPresenter.resetPassword(userId, password);
        } else {
            CoreUtils.send(new LoginAction.OnDismissDialog());
            BellToast.show(getString(R.string.two_times_password_are_different));
        }
    }

    @Override
    public void onPasswordResetSuccess() {
        CoreUtils.send(new LoginAction.OnDismissDialog());
        showingFindResult = true;
        mUserTvNext.setBackgroundResource(R.drawable.user_new_login_next_enable);
        mUserContent.setVisibility(View.GONE);
        mUserIsFind.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {

    }

    @Override
    public void setView() {

    }
}
