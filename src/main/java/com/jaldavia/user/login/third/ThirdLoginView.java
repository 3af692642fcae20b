/*
 * Layout with two login buttons. Each click posts a LoginAction.OnLogin event with a fixed code
 * through CoreUtils.send instead of running a login itself. bindViews wires the clicks through
 * ThirdLoginView_ViewBinding, and the presenter holds no state.
 */
package com.jaldavia.user.login.third;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.ui.mvp.MVPBaseLinearLayout;
import com.jaldavia.user.R;
import com.dalvenix.core.CoreUtils;

public class ThirdLoginView extends MVPBaseLinearLayout<IThirdLoginView, ThirdLoginPresenter> implements IThirdLoginView {
    public ThirdLoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews() {
        // Binds with this layout as the root, so both buttons must be inside it.
        ButterKnife.bind(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.user_login_third_view;
    }

    @Override
    protected void setView() {

    }

    @NonNull
    @Override
    protected ThirdLoginPresenter createPresenter() {
        return new ThirdLoginPresenter();
    }

    @OnClick
    public void onUserNewLoginLLFacebookClick() {
        // This handler sends code 5 and the next one sends code 2. The receiver of the event
        // decides what each code means.
        CoreUtils.send(new LoginAction.OnLogin(5));
    }

    @OnClick
    public void onUserNewLoginLLThirdIDClick() {
        CoreUtils.send(new LoginAction.OnLogin(2));
    }
}
