/*
 * Asks the server whether the logged-in account is banned. Only on a confirmed ban does it log out
 * and post a FORBIDDEN kick-out event. It also hands out the sensitive-word pattern held by the
 * VersionsCore instance. The ban check is asynchronous: the request goes through RetrofitManager,
 * and any action happens only inside its callback.
 */
package com.pelridor.xchat_core.user;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.netease.nimlib.sdk.StatusCode;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.login.ImLoginEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.IAppInfoCore;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

/**
 * 封禁检查：被封禁的账号退出登录并收到 FORBIDDEN 踢出；敏感词来自 VersionsCore
 */
public class AppInfoCoreImpl extends AbstractBaseCore implements IAppInfoCore {

    private static final String TAG = "AppInfoCoreImpl";

    @Override
    public void checkBanned() {
        checkBanned(false);
    }

    @Override
    public void checkBanned(boolean isLogin) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        RetrofitManager.getInstance().getRequest(UriProvider.getBannedType(), params, new RetrofitManager.MyCallBack<ServiceResult<Boolean>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "checkBanned onError: " + e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<Boolean> response) {
                // Only an explicit TRUE counts as banned. A null body, a failed result or null
                // data leaves the session untouched, and so do network errors, which are only
                // logged.
                if (response != null && response.isSuccess() && Boolean.TRUE.equals(response.getData())) {
                    CoreManager.getCore(IAuthCore.class).logout();
                    CoreUtils.send(new ImLoginEvent.OnKicout(StatusCode.FORBIDDEN));
                }
            }
        });
    }

    @Override
    public String getSensitiveWord() {
        // Returns whatever VersionsCore holds right now. With VersionsCoreImpl this is null until
        // requestSensitiveWord has succeeded.
        return CoreManager.getCore(VersionsCore.class).getSensitiveWordData();
    }
}
