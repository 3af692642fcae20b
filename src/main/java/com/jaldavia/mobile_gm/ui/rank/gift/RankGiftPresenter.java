/*
 * Starts the gift-ranking request through the user service and passes the result to the attached
 * view. requestAllGiftRank returns nothing. The outcome comes back as a success or failure event,
 * and EventBus delivers it on the main thread to the matching subscriber method.
 */
package com.jaldavia.mobile_gm.ui.rank.gift;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankGiftPresenter extends BasePresenter<IRankGiftView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRankGiftFailed(UserEvent.OnGetRankGiftFailed event) {
        // With no view attached, a reply that arrives late is dropped and no callback runs.
        if (getView() == null) {
            return;
        }
        getView().showError(event.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRankGiftSuccess(UserEvent.OnGetRankGiftSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showRankGifts(event.getRankGifts());
    }

    public void requestAllGiftRank() {
        CoreManager.getCore(IUserService.class)
                .getMgr()
                .requestRankGift();
    }
}
