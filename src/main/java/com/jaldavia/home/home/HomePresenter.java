/*
 * Sits between HomeFragment and the home and room services. The request methods trigger loads
 * through the services looked up with CoreManager. Results and other app events arrive as EventBus
 * events, which these handlers forward to the view on the main thread. Every handler returns early
 * when no view is attached, so a late event after detach is ignored.
 */
package com.jaldavia.home.home;

import com.jaldavia.home.HomeAction;
import com.jaldavia.mobile_gm.CommonAction;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends BasePresenter<IHomeView> {

    /**
     * ThreadMode.MAIN lets the handler call view methods directly, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerClicked(CommonAction.OnBannerClicked action) {
        if (getView() == null) {
            return;
        }
        getView().handleSkip(action.getSkipType(), action.getBannerUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollChange(HomeAction.OnScrollChange action) {
        if (getView() == null) {
            return;
        }
        getView().onScrollChanged(action.getScrollY());
    }

    /**
     * A failed banner load hides the banner and does not show an error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecommendBannerFailed(HomeEvent.OnGetRecommendBannerFailed event) {
        if (getView() == null) {
            return;
        }
        getView().hideRecommendBanner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecommendBannerSuccess(HomeEvent.OnGetRecommendBannerSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showRecommendBanners(event.getBanners());
    }

    /**
     * Only starts the load. The banners come back through onGetRecommendBannerSuccess or
     * onGetRecommendBannerFailed.
     */
    public void requestRecommendBanner() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestRecommendBanner();
    }

    /**
     * The result of this request is not handled in this class.
     */
    public void requestRoomInfo() {
        CoreManager.getCore(IRoomService.class).getRoomBasicMgr().requestRoomInfo();
    }
}
