/*
 * Relays task detail results from the user service to the view. requestDetail starts the fetch
 * through the core task controller. The outcome arrives as EventBus events delivered on the main
 * thread: success passes the info to showTaskDetail and failure calls showEmpty, and both are
 * skipped once no view is attached.
 */
package com.jaldavia.user.task.center.detail;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.task.TaskEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailPresenter extends BasePresenter<IDetailView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskDetailSuccess(TaskEvent.OnGetTaskDetailSuccess onGetTaskDetailSuccess) {
        if (getView() == null) {
            return;
        }
        getView().showTaskDetail(onGetTaskDetailSuccess.getTaskDetailInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskDetailFailed(TaskEvent.OnGetTaskDetailFailed onGetTaskDetailFailed) {
        if (getView() == null) {
            return;
        }
        getView().showEmpty();
    }

    public void requestDetail(String startDate, String endTime) {
        CoreManager.getCore(IUserService.class).getMgr().getTaskCtrl().getTaskDetail(startDate,endTime);

    }
}
