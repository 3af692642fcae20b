/*
 * Sends medal-list, medal-update and home-wear requests to services looked up through CoreManager,
 * then relays their outcomes to the IMeMedalView. Results arrive asynchronously as EventBus
 * events, and each handler is delivered on the main thread so it can update the view directly.
 * Each request is answered by an event rather than a return value: requestMedalList by
 * OnGetRecordSuccess or OnGetRecordFail, and upDateMedalList by upDateRecordSuccess.
 */
package com.jaldavia.user.medal;

import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeMedalPresenter extends BasePresenter<IMeMedalView> {

    public void requestMedalList() {
        // Only starts the fetch; the list reaches the view later through onGetRecordSuccess.
        CoreManager.getCore(IUserService.class).getMgr().requestMedalList();
    }

    public void setMedalHomeType(boolean isHomePage) {
        CoreManager.getCore(IHomeService.class).getHomeMgr().setMedalWear(isHomePage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecordFail(UserEvent.OnGetRecordFail fail) {
        getView().showRecordFail(fail.getRecordError());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecordSuccess(UserEvent.OnGetRecordSuccess success) {
        getView().showMedalList(success.getMedalList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadSuccess(OldLoginEvent.OnUploadSuccess success) {
        getView().showUploadSuccess(success.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadFail(OldLoginEvent.OnLoginCommonFailed failed) {
        getView().showUploadError(failed.getErrorMsg());
    }

    public void upDateMedalList(String name, String wearUrl, int medalId, int type) {
        // The result comes back through upDateRecordSuccess, not as a return value.
        CoreManager.getCore(IUserService.class).getMgr().updateMedalList(name, wearUrl, medalId, type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateRecordSuccess(UserEvent.upDateRecordSuccess success) {
        getView().showUpdateSuccess(success.getRecordMessage());
    }
}
