/*
 * Asks the user service's charge manager for the charge task list or for first-charge gifts, and
 * relays the matching UserEvent results to the view. Results arrive as event-bus events delivered
 * on the main thread, and each handler does nothing while no view is attached.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.shouchong;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 首充Presenter
 */
public class ShouChongPresenter extends BasePresenter<IShouChongView> {
    public void chargeTaskList() {
        CoreManager.getCore(IUserService.class).getChargeMgr().requestChargeTaskList();
    }

    /**
     * type may be null and is passed to the charge manager unchanged.
     */
    public void getFirstChargeGift(@Nullable Integer type) {
        CoreManager.getCore(IUserService.class).getChargeMgr().requestFirstChargeGifts(type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetChargeListSuccess(UserEvent.OnChargeListSuccess success) {
        if (getView() == null) {
            return;
        }
        getView().showChargeList(success.getChargeList());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetChargeGiftSuccess(UserEvent.OnGetChargeGiftSuccess success) {
        if (getView() == null) {
            return;
        }
        getView().onGiftReceived();
    }
}
