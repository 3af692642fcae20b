/*
 * Requests the home tab list through the home service and turns EventBus events, handled on the
 * main thread, into view calls. A tab success passes its tabs to showTabs. The tab failure and the
 * attention and hot-room results only end the view's refresh, with failures going through
 * finishRefreshWithError except the attention failure, which calls finishRefresh. Each handler
 * returns early when no view is attached, so a result arriving then is dropped.
 */
package com.jaldavia.home.home.hall;

import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHallPresenter extends BasePresenter<IHallView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetHomeTabInfoFailed(HomeEvent.OnGetHomeTabInfoFailed event) {
        if (null == getView()) return;
        // showTabs is not called here, so the fragment's tab list stays empty and its next pull
        // sends the tab request again.
        getView().finishRefreshWithError();
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetHomeTabInfoSuccess(HomeEvent.OnGetHomeTabInfoSuccess event) {
        if (null == getView()) return;
        getView().showTabs(event.getTabs());
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetHomeAttentionFailed(HomeEvent.OnGetHomeAttentionFailed event) {
        if (null == getView()) return;
            // Attention results, failed or not, are not displayed here; they only stop the hall's
            // refresh.
            getView().finishRefresh();
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetHomeAttentionSuccess(HomeEvent.OnGetHomeAttentionSuccess event) {
        if (null == getView()) return;
        getView().finishRefresh();
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetHomeHotRoomFailed(HomeEvent.OnGetHomeHotRoomFailed event) {
        if (null == getView()) return;
            // Hot-room results likewise only stop the refresh; the failure goes through
            // finishRefreshWithError.
            getView().finishRefreshWithError();
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetHomeHotRoomSuccess(HomeEvent.OnGetHomeHotRoomSuccess event) {
        if (null == getView()) return;
        getView().finishRefresh();
        }

    public void requestHomeTabInfo() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestHomeTabs();
        }
}
