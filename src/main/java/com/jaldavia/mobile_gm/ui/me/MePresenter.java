/*
 * Sends feedback through UserMvpModel and reports the outcome to the attached view: loading first,
 * then success, a server failure message or a request error. Each callback checks getMvpView for
 * null, so nothing runs when no view is attached by the time the answer arrives.
 */
package com.jaldavia.mobile_gm.ui.me;

import com.jaldavia.mobile_gm.ui.me.task.view.IMeView;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

/**
 * Presenter of the "me" screens: sends the user's feedback.
 */
public class MePresenter extends AbstractMvpPresenter<IMeView> {

    private final UserMvpModel userMvpModel = new UserMvpModel();

    public void commitFeedback(String content, String contact) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        userMvpModel.commitFeedback(content, contact, new RetrofitManager.MyCallBack<ServiceResult<Object>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (getMvpView() == null) {
                    return;
                }
                // An answer that arrives but is not marked successful goes to showSubmitFailed
                // with the server's message. Transport errors reach showError instead.
                if (response.isSuccess()) {
                    getMvpView().onCommitSuccess();
                } else {
                    getMvpView().showSubmitFailed(response.getMessage());
                }
            }
        });
    }
}
