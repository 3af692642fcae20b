package com.jaldavia.mobile_gm.base;

import com.jaldavia.ui.mvp.BasePresenter;

/**
 * MVP
 *
 */

public class BasePresenterImpl extends BasePresenter<BaseView> {
}
