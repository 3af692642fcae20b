/*
 * Handles the result of ending a bosom-friend relation. On success it posts OnRelieveBosomFriend
 * and then asks userMgr to reload both friend lists. A failure posts the server message, a
 * transport error posts a fixed user-facing message, and a null response does nothing.
 */
package com.jaldavia.service.impl.user;

import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.user.UserEvent;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

class RelieveBosomCallback extends RetrofitManager.MyCallBack<ServiceResult> {
    /**
     * Must be assigned before a successful response arrives, because the success path calls two
     * request methods on it.
     */
    UserMgr userMgr;

    @Override
    public void onError(Exception e) {
        L.error(UserMgr.TAG, e.getMessage());
        CoreUtils.send(new BellsCommonEvent.CommonMessage("解除失败，请稍后再试"));
    }

    @Override
    public void onResponse(ServiceResult response) {
        if (response != null) {
            if (response.isSuccess()) {
                CoreUtils.send(new UserEvent.OnRelieveBosomFriend());
                userMgr.requestMyBosomFriends();
                userMgr.requestOnceBosomFriends();
            }
            else {
                CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
            }
        }
    }
}
