/*
 * Requests the task list for the task center and passes the result to the view.
 */
package com.jaldavia.user.task;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.task.TaskEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskPresenter extends BasePresenter<ITaskView> {

    public void requestTask() {
        // The reply does not come back from this call; it arrives later as an OnGetTaskSuccess
        // event, handled below.
        CoreManager.getCore(IUserService.class).getMgr().getTaskCtrl().requestTaskList("taskCenter");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskSuccess(TaskEvent.OnGetTaskSuccess event) {
        // Results that arrive after the view is detached are dropped.
        if (getView() == null) {
            return;
        }
        getView().showTaskData(event.getTaskData());
    }

}
