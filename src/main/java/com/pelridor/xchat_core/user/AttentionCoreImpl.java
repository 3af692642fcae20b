/*
 * Sends paged following and fan list requests and reports each outcome to AttentionCoreClient
 * listeners by method name through notifyClients. Both methods build the same form with
 * pageParams, post it with RetrofitManager, and route success to one callback and every failure,
 * thrown or returned, to a matching fail callback. pageIndex, and type for fans, are echoed back
 * so listeners can tell which page a result belongs to.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_core.user.bean.FansListInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * 关注列表与粉丝列表
 */
public class AttentionCoreImpl extends AbstractBaseCore implements AttentionCore {

    @Override
    public void getAttentionList(long uid, int pageIndex, int pageSize) {
        Map<String, String> params = pageParams(uid, pageIndex, pageSize);
        RetrofitManager.getInstance().postRequest(UriProvider.getFollowingList(), params, new RetrofitManager.MyCallBack<ServiceResult<List<AttentionInfo>>>() {
            @Override
            public void onError(Exception e) {
                // e.getMessage() can be null, and listeners then receive null as the message.
                notifyClients(AttentionCoreClient.class, "onGetAttentionListFail", e.getMessage(), pageIndex);
            }

            @Override
            public void onResponse(ServiceResult<List<AttentionInfo>> response) {
                // A null response and one that is not successful both count as failure; only the
                // non-null case carries the server's message.
                if (response != null && response.isSuccess()) {
                    notifyClients(AttentionCoreClient.class, "onGetAttentionList", response.getData(), pageIndex);
                } else {
                    notifyClients(AttentionCoreClient.class, "onGetAttentionListFail", response == null ? null : response.getMessage(), pageIndex);
                }
            }
        });
    }

    @Override
    public void getFansList(long uid, int pageIndex, int pageSize, int type) {
        Map<String, String> params = pageParams(uid, pageIndex, pageSize);
        RetrofitManager.getInstance().postRequest(UriProvider.getFansList(), params, new RetrofitManager.MyCallBack<ServiceResult<FansListInfo>>() {
            @Override
            public void onError(Exception e) {
                // type is never sent to the server; it only travels back with the result.
                notifyClients(AttentionCoreClient.class, "onGetMyFansListFail", e.getMessage(), type, pageIndex);
            }

            @Override
            public void onResponse(ServiceResult<FansListInfo> response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(AttentionCoreClient.class, "onGetMyFansList", response.getData(), type, pageIndex);
                } else {
                    notifyClients(AttentionCoreClient.class, "onGetMyFansListFail", response == null ? null : response.getMessage(), type, pageIndex);
                }
            }
        });
    }

    /** A page of a user's list; no uid is the current user's. */
    private static Map<String, String> pageParams(long uid, int pageIndex, int pageSize) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // Any uid of zero or below falls back to the signed-in user, so getAttentionList(0, 1, 20)
        // asks for the current user's first page of 20.
        params.put("uid", String.valueOf(uid > 0 ? uid : CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("pageNo", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // The auth ticket is read from IAuthCore at call time.
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        return params;
    }
}
