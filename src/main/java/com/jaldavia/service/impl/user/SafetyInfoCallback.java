/*
 * Handles the safety-level request. On success it posts OnRequestSafetySuccess with the returned
 * data. A non-success result or a transport error is only logged and shows the user nothing. A
 * null response logs an error and returns.
 */
package com.jaldavia.service.impl.user;

import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.bean.SafetyInfo;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

class SafetyInfoCallback extends RetrofitManager.MyCallBack<ServiceResult<SafetyInfo>> {
    @Override
    public void onError(Exception e) {
        L.error(UserMgr.TAG, "requestRankGift onError: ", e);
    }

    @Override
    public void onResponse(ServiceResult<SafetyInfo> response) {
        if (response == null) {
            L.error(UserMgr.TAG, "requestSafetyLevel onResponse is null.");
            return;
        }

        if (response.isSuccess()) {
            CoreUtils.send(new UserEvent.OnRequestSafetySuccess(response.getData()));
        }
        else {
            L.info(UserMgr.TAG, "requestRankGift onResponse: getErrorMessage = " + response.getErrorMessage());
        }
    }
}
