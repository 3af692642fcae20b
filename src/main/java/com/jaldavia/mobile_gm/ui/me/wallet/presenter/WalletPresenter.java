/*
 * Presenter for the wallet view. It inherits PayPresenter's behavior and holds its own
 * UserMvpModel.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.presenter;

import com.jaldavia.mobile_gm.ui.me.UserMvpModel;
import com.jaldavia.mobile_gm.ui.me.wallet.view.IWalletView;

public class WalletPresenter extends PayPresenter<IWalletView> {

    private final UserMvpModel userMvpModel = new UserMvpModel();
}
