/*
 * Handles the result of an update tied to one user id. On success it reloads that user's info
 * through userMgr. A failure posts the server message, while a transport error and a null response
 * both post the same fixed network-error text.
 */
package com.jaldavia.service.impl.user;

import com.jaldavia.service.api.BellsCommonEvent;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

class UserIdRefreshCallback extends RetrofitManager.MyCallBack<ServiceResult> {
    /**
     * The id passed to requestUserInfo on success. It and userMgr must be set by whoever creates
     * the callback before the response arrives.
     */
    long uid;
    UserMgr userMgr;

    @Override
    public void onError(Exception e) {
        L.error(UserMgr.TAG, e.getMessage());
        CoreUtils.send(new BellsCommonEvent.CommonMessage("网络异常，请稍后"));
    }

    @Override
    public void onResponse(ServiceResult response) {
        if (response != null) {
            if (response.isSuccess()) {
                userMgr.requestUserInfo(uid);
            }
            else {
                CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
            }
        }
        else {
            CoreUtils.send(new BellsCommonEvent.CommonMessage("网络异常，请稍后"));
        }
    }
}
