/*
 * Shows the current user's wallet on any IPayView, taken from the pay core's cache when allowed,
 * otherwise fetched from the server. The presenter is subscribed only while a fetch is pending: it
 * registers before the request and unregisters when the success event arrives.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.presenter;

import com.dalvenix.core.CoreUtils;
import com.jaldavia.mobile_gm.ui.me.wallet.view.IPayView;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.pay.PayEvent;
import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wallet of the current user for the pay screens.
 */
public class PayPresenter<V extends IPayView> extends AbstractMvpPresenter<V> {

    /**
     * @param force true: ask the server even when a wallet is cached
     */
    public void refreshWalletInfo(boolean force) {
        IPayCore payCore = CoreManager.getCore(IPayCore.class);
        WalletInfo walletInfo = payCore.getCurrentWalletInfo();
        if (!force && walletInfo != null) {
            if (getMvpView() != null) {
                getMvpView().showWalletInfo(walletInfo);
            }
            return;
        }
        // Registered before the request so that a fast reply still reaches onGetWalletSuccess.
        CoreUtils.register(this);
        payCore.getWalletInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWalletSuccess(PayEvent.OnGetWalletSuccess event) {
        // Unregisters first, so wallet events from later fetches by other callers no longer reach
        // this presenter.
        CoreUtils.unregister(this);
        if (getMvpView() != null) {
            getMvpView().showWalletInfo(event.getWalletInfo());
        }
    }
}
