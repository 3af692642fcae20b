/*
 * Bridges GrowCenterFragment and the user service. The request methods call into the service's
 * manager and task controller, and the two main-thread subscribers forward the resulting events to
 * the attached view. Each subscriber returns early when no view is attached, so late events are
 * dropped.
 */
package com.jaldavia.user.task.center.grow;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.task.TaskEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrowCenterPresenter extends BasePresenter<IGrowView> {

    public void requestInviteData() {
        CoreManager.getCore(IUserService.class).getMgr().requestInviteData(false);
    }

    public void requestTask() {
        CoreManager.getCore(IUserService.class).getMgr().getTaskCtrl().requestTaskList("taskCenter");
    }

    public void receiveTaskCoins(int missionId, int mcoinCount){
        // The fragment calls this only for status 2 missions, passing the mission's own coin
        // amount.
        CoreManager.getCore(IUserService.class).getMgr().getTaskCtrl().receiveMcoin(missionId, mcoinCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteSuccess(UserEvent.OnInviteSuccess event) {
        if (getView() == null) {
            return;
        }

        // Only an event whose isHasMore() is false is forwarded; events that report more pages are
        // not passed to the view.
        if (!event.isHasMore()) {
            getView().showInviteData(event.getInviteList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskSuccess(TaskEvent.OnGetTaskSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showTaskData(event.getTaskData());
    }

}
