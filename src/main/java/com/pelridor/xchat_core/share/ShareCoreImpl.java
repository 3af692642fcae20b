/*
 * Sends the fan-notification request for a room and reports the outcome to registered
 * IShareCoreClient listeners by callback name.
 */
package com.pelridor.xchat_core.share;

import com.dalvenix.core.util.Json;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

public class ShareCoreImpl extends AbstractBaseCore implements IShareCore {
    private final String TAG = ShareCoreImpl.class.getSimpleName();

    public ShareCoreImpl(){
        // Registers this core as a client with CoreManager as soon as it is constructed.
        CoreManager.addClient(this);
    }
    @Override
    public void shareToFans(long roomUid,long roomId) {
        // Starts from the shared default parameters, then adds the current user's uid and ticket
        // from the auth core and both room values as strings.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("roomId", String.valueOf(roomId));
        params.put("roomUid", String.valueOf(roomUid));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.noticeFans(), params, new RetrofitManager.MyCallBack<Json>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IShareCoreClient.class, "onNoticeFansFailure");
            }

            @Override
            public void onResponse(Json json) {
                // Only a non-null body whose code field is 200 counts as success; any other code,
                // or a null body, is routed through onError, so listeners get the single failure
                // notification.
                if (json != null && json.getInt("code") == 200) {
                    notifyClients(IShareCoreClient.class, "onNoticeFansSucceed");
                } else {
                    onError(new Exception());
                }
            }
        });
    }
}
