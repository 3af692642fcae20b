/*
 * Presenter for the broadcast wall that forwards broadcast history and single live broadcasts from
 * the event bus to its attached IBroadcastView, and can ask the home service for the history. Both
 * handlers run on the main thread. The view is only ever updated from these events; requestHis
 * itself returns nothing.
 */
package com.jaldavia.home.square.broadcastwall;

import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastWallPresenter extends BasePresenter<IBroadcastView> {

    /**
     * Runs on the main thread. Returns early when no view is attached, so an event that arrives
     * after the view has detached is dropped rather than throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastHisMsg(HomeEvent.OnBroadcastHisMsg event) {
        if (getView() == null) {
            return;
        }
        getView().showBroadcastHis(event.getBroadcastHis());
    }

    /**
     * Passes on only the broadcast bean inside the message. The same null-view guard applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastMsg(ConnectEvent.OnBroadcastMsg event) {
        if (getView() == null) {
            return;
        }
        getView().showBroadcastMsg(event.getMessage().getBroadcastBean());
    }

    /**
     * Fires the history request and returns at once; it does not touch the view.
     */
    public void requestHis() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestBroadcastHistory();
    }
}
