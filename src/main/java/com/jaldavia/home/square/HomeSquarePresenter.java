/*
 * Presenter for the square screen; adds nothing to BasePresenter.
 */
package com.jaldavia.home.square;

import com.jaldavia.ui.mvp.BasePresenter;

public class HomeSquarePresenter extends BasePresenter<ISquareView> {

}
