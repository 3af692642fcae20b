/*
 * Builds the login home screen from R.layout.user_fragment_login and binds its views with
 * ButterKnife. It also adds links to the agreement text and turns taps on the two choice rows into
 * page-switch actions sent through CoreUtils. The screen does no login work itself, and its
 * presenter adds no behaviour.
 */
package com.jaldavia.user.login.home;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.ui.mvp.MVPBaseFragment;
import com.jaldavia.user.R;
import com.jaldavia.user.login.ProtocolUtils;
import com.dalvenix.core.CoreUtils;

/**
 * <p> 登录Fragment </p>
 */
public class LoginFragment extends MVPBaseFragment<ILoginView, LoginHomePresenter> implements ILoginView {

    public static final String TAG = LoginFragment.class.getSimpleName();
    @BindView(R.id.user_new_login_tv_agreement)
    TextView mAgreement;

    private void setupAgreement() {
        ProtocolUtils.applyAgreementLinks(mAgreement);
    }

    public static Fragment newInstance() {
        Fragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public void bindViews() {
        // mAgreement stays null until this bind runs, so setupAgreement works only if it is
        // reached after bindViews.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_login;
    }

    @Override
    public void initView() {
        setupAgreement();
    }

    @Override
    public void initData() {
    }

    @Override
    protected LoginHomePresenter createPresenter() {
        return new LoginHomePresenter();
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.user_new_login_ll_phone)
    public void onUserNewLoginLLPhoneClick() {
        // The phone row sends page 1 and the id row sends page 2. The receiver of OnSwitchPage
        // decides what each number opens.
        CoreUtils.send(new LoginAction.OnSwitchPage(1));
    }

    @OnClick(R.id.user_new_login_ll_id)
    public void onUserNewLoginLLIdClick() {
        CoreUtils.send(new LoginAction.OnSwitchPage(2));
    }
}
