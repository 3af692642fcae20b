/*
 * Presenter for ThirdLoginView with no behaviour beyond BasePresenter.
 */
package com.jaldavia.user.login.third;

import com.jaldavia.ui.mvp.BasePresenter;

public class ThirdLoginPresenter extends BasePresenter<IThirdLoginView> {

    public ThirdLoginPresenter() {
    }
}
