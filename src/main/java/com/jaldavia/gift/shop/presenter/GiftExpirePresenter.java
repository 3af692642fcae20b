/*
 * A presenter bound to IGiftExpireView that adds nothing to BasePresenter.
 */
package com.jaldavia.gift.shop.presenter;

import com.jaldavia.gift.shop.IGiftExpireView;
import com.jaldavia.ui.mvp.BasePresenter;

public class GiftExpirePresenter extends BasePresenter<IGiftExpireView> {


}
