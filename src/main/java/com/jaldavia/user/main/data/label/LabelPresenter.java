/*
 * Sends label requests to the user service manager and receives the results as EventBus events on
 * the main thread, passing each one to the attached view. Requests and answers are decoupled: a
 * call such as requestLabelList returns nothing, and the matching event later drives
 * showAllLabels, showWearLabels or onWearLabelSuccess.
 */
package com.jaldavia.user.main.data.label;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.user.main.UserBasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LabelPresenter extends UserBasePresenter<ILabelView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWearLabelSuccess(UserEvent.OnWearLabelSuccess bean){
        // Events can arrive after the view is detached; this check drops them then.
        if (getView() == null)
            return;
        getView().onWearLabelSuccess();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllLabelWearList(UserEvent.OnAllLabelList bean){
        if (getView() == null)
            return;
        getView().showAllLabels(bean.getAllLabels());

    }

    public void requestLabelList(int type){
        CoreManager.getCore(IUserService.class).getMgr().requestLabelList(type);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWearLabelWearList(UserEvent.OnLabelWearList bean){
        if (getView() == null)
            return;
        getView().showWearLabels(bean.getWearLabels());
    }

    public void requestLabelWearList(long uid){
        CoreManager.getCore(IUserService.class).getMgr().requestLabelWearList(uid);

    }

    public void wearLabel(String labelIds){
        CoreManager.getCore(IUserService.class).getMgr().wearLabel(labelIds);

    }


}
