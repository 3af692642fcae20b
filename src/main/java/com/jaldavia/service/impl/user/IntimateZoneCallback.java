/*
 * Handles the result of the intimate-zone request. On success it posts OnGetZoneFriend carrying
 * the returned data. On a non-success result it posts the server's message as a common message. A
 * transport error is only logged, and a null response is ignored without any log or event.
 */
package com.jaldavia.service.impl.user;

import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.bean.IntimateZone;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

class IntimateZoneCallback extends RetrofitManager.MyCallBack<ServiceResult<IntimateZone>> {
    @Override
    public void onError(Exception e) {
        L.error(UserMgr.TAG, e.getMessage());
    }

    @Override
    public void onResponse(ServiceResult<IntimateZone> response) {
        if (response != null) {
            if (response.isSuccess()) {
                CoreUtils.send(new UserEvent.OnGetZoneFriend(response.getData()));
            }
            else {
                CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
            }
        }
    }
}
