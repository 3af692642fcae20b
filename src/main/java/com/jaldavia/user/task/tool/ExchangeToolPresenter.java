/*
 * Requests the exchange list from the user service's task controller. When the success event
 * arrives on the main thread, it forwards the event's ExchangeTool to the attached view, and drops
 * the event if no view is attached.
 */
package com.jaldavia.user.task.tool;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.task.TaskEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeToolPresenter extends BasePresenter<IExchangeView> {


    public void requestExchangeList() {
        CoreManager.getCore(IUserService.class).getMgr().getTaskCtrl().getExchangeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetExchangeDataSuccess(TaskEvent.OnGetExchangeDataSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showExchangeTool(event.getExchangeTool());
    }
}
