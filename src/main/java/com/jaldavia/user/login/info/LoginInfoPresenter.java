/*
 * Forwards profile updates and avatar uploads to core services and turns the upload-success event
 * into a view callback. uploadPhoto only starts the upload. The URL arrives later through
 * onUploadSuccess on the main thread.
 */
package com.jaldavia.user.login.info;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_core.file.IFileCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 信息完善 </p>
 */
public class LoginInfoPresenter extends BasePresenter<ILoginInfoView> {

    public void updateInfo(UserInfo info) {
        CoreManager.getCore(IUserService.class).getMgr().getLoginCtrl().requestUpdateUserInfo(info);
    }

    public void uploadPhoto(File uploadFile) {
        CoreManager.getCore(IFileCore.class).upload(uploadFile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadSuccess(OldLoginEvent.OnUploadSuccess event) {
        // Drops the result when no view is attached, so a late upload does not call into a
        // detached fragment.
        if (getView() == null) {
            return;
        }
        getView().onAvatarUploaded(event.getUrl());
    }
}
