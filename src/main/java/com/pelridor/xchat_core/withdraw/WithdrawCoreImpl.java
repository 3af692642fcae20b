/*
 * Fetches the withdrawal list and the current user's withdrawal info through RetrofitManager's
 * getRequest, then reports each outcome by notifying IWithdrawCoreClient listeners, naming the
 * callback method as a string. Both requests start from the shared default parameters, and the
 * info request also adds the signed-in uid. Each request ends in exactly one notification: the
 * success callback carries the response data, and the fail callback carries an error message or,
 * when the response is null, no argument.
 */
package com.pelridor.xchat_core.withdraw;

import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.withdraw.bean.WithdrawInfo;
import com.pelridor.xchat_core.withdraw.bean.WithdrwaListInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

public class WithdrawCoreImpl extends AbstractBaseCore implements IWithdrawCore {
    @Override
    public void getWithdrawList() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(UriProvider.getWithdrawList(), params, new RetrofitManager.MyCallBack<ServiceResult<List<WithdrwaListInfo>>>() {

            @Override
            public void onError(Exception e) {
                // Transport errors reuse the same fail callback as server-side failures, and the
                // exception's message may be null.
                notifyClients(IWithdrawCoreClient.class,"onGetWithdrawListFail",e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<List<WithdrwaListInfo>> response) {
                if (response != null) {
                    // A non-null response flagged as unsuccessful passes the server's own message
                    // to the fail callback.
                    if (response.isSuccess()) {
                        notifyClients(IWithdrawCoreClient.class, "onGetWithdrawList",
                                response.getData());
                    } else {
                        notifyClients(IWithdrawCoreClient.class, "onGetWithdrawListFail",
                                response.getMessage());
                    }
                } else {
                    // No message is available here, so the fail callback is notified without an
                    // argument.
                    notifyClients(IWithdrawCoreClient.class, "onGetWithdrawListFail");
                }
            }
        });
    }

    @Override
    public void getWithdrawUserInfo() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // The uid is read from the auth core each time the request is built, not cached.
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        RetrofitManager.getInstance().getRequest(UriProvider.getWithdrawInfo(), params, new RetrofitManager.MyCallBack<ServiceResult<WithdrawInfo>>() {

            @Override
            public void onError(Exception e) {
                notifyClients(IWithdrawCoreClient.class,"onGetWithdrawUserInfoFail",e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<WithdrawInfo> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IWithdrawCoreClient.class, "onGetWithdrawUserInfo",
                                response.getData());
                    } else {
                        notifyClients(IWithdrawCoreClient.class, "onGetWithdrawUserInfoFail",
                                response.getMessage());
                    }
                } else {
                    // A null response yields an argument-less failure notification, mirroring the
                    // list request.
                    notifyClients(IWithdrawCoreClient.class, "onGetWithdrawUserInfoFail");
                }
            }
        });
    }
}
