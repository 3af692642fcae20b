/*
 * Requests the active list through the home service and receives the outcome as EventBus events
 * handled on the main thread, passing a success's alerts to showActiveList and turning a failure
 * into showEmptyView. Each handler returns when no view is attached, so a result arriving then is
 * dropped.
 */
package com.jaldavia.home.home.active;

import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivePresenter extends BasePresenter<IActiveView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHomeActiveFailed(HomeEvent.OnGetHomeActiveFailed event) {
        if (null == getView()) return;
        getView().showEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHomeActiveSuccess(HomeEvent.OnGetHomeActiveSuccess event) {
        if (null == getView()) return;
        getView().showActiveList(event.getAlerts());
    }

    public void requestActive() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestHomeActive();
    }
}
