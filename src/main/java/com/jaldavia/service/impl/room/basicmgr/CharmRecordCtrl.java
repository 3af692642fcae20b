/*
 * Requests the charm detail records for one user in the current room and reports the outcome only
 * through events. The result is OnCharmSuccess with the returned list, or OnCharmFailed with a
 * message. Room id and owner uid are read from the shared RoomSession, so setRoomSession must have
 * run before loadCharmRecord. Each request carries the common header set plus an Authorization
 * header built from the logged-in account's token.
 */
package com.jaldavia.service.impl.room.basicmgr;

import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.RoomUriProvider;
import com.jaldavia.service.api.room.bean.CharmRecord;
import com.jaldavia.service.api.room.manager.ICharmRecordCtrl;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.service.impl.ServiceConstant;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

public class CharmRecordCtrl extends BaseCtrl implements ICharmRecordCtrl {
    /**
     * 构建认证头部
     */
    private Map<String, String> buildAuthHeaders() {
        // A fresh header map is built for each call, then Authorization is set to the token head
        // and the token joined by one space, so head X and token Y give the value X Y.
        Map<String, String> headers = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        UserAccount userAccount = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        headers.put("Authorization", userAccount.getTokenHead() + " " + userAccount.getToken());
        return headers;
    }

    @Override
    public void loadCharmRecord(long queryUid) {
        Map<String, String> bodyParams = CommonParamUtil.getDefaultParams();
        // Numeric ids are turned into strings by appending an empty string, since the body map
        // only holds strings.
        bodyParams.put("roomId", getRoomSession().getRoomInfo().getRoomId() + "");
        bodyParams.put("roomUid", getRoomSession().getRoomInfo().getUid() + "");
        bodyParams.put("queryUid", queryUid + "");
        RetrofitManager.getInstance().postRequest(
                RoomUriProvider.getCharmDetailUrl(),
                buildAuthHeaders(),
                bodyParams, new RetrofitManager.MyCallBack<ServiceResult<List<CharmRecord>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(tag, "doExecution onError: ", e);
                        // Any exception gets the same fixed retry-later text instead of the
                        // exception message, so the user sees one message for every network
                        // failure.
                        CoreUtils.send(new RoomEvent.OnCharmFailed("请稍后再试"));
                    }

                    @Override
                    public void onResponse(ServiceResult<List<CharmRecord>> response) {
                        if (response.isSuccess()) {
                            L.debug(tag, "onResponse: " + response.getData());
                            CoreUtils.send(new RoomEvent.OnCharmSuccess(response.getData()));
                        } else {
                            // A server-side rejection forwards the server's own error message
                            // instead of the fixed text.
                            CoreUtils.send(new RoomEvent.OnCharmFailed(response.getErrorMessage()));
                            L.info(tag, "doExecution onResponse: getErrorMessage = " + response.getErrorMessage());

                        }
                    }
                });
    }
}
