/*
 * Runs three independent GET requests, each with only the default parameters. Config and version
 * results are not stored here; they are announced as CoreUserEvent instances. The sensitive-word
 * result is kept in a field and read later through getSensitiveWordData, which AppInfoCoreImpl
 * forwards. Errors in any of the requests are only logged, so callers get no failure signal.
 */
package com.pelridor.xchat_core.user;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.user.bean.CheckUpdataBean;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

/**
 * 版本检查、客户端配置和敏感词，都从服务器拉取
 */
public class VersionsCoreImpl extends AbstractBaseCore implements VersionsCore {

    private static final String TAG = "VersionsCoreImpl";

    /**
     * Null until requestSensitiveWord succeeds. A later success replaces it, and a failed request
     * leaves the previous value in place.
     */
    private String sensitiveWordData;
    /**
     * 经验等级不低于该值的用户发言才检查敏感词
     */
    private int sensitiveWordLevel;

    @Override
    public void getConfig() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(UriProvider.getConfigUrl(), params, new RetrofitManager.MyCallBack<ServiceResult<Map<String, Object>>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "getConfig onError: " + e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<Map<String, Object>> response) {
                if (response != null && response.isSuccess()) {
                    // The event carries no data, so subscribers learn only that the config call
                    // succeeded.
                    CoreUtils.send(new CoreUserEvent.OnGetConfigSuccess());
                }
            }
        });
    }

    @Override
    public void checkVersion() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(UriProvider.checkUpdata(), params, new RetrofitManager.MyCallBack<ServiceResult<CheckUpdataBean>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "checkVersion onError: " + e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<CheckUpdataBean> response) {
                if (response != null && response.isSuccess()) {
                    // Any successful response posts the result, including one whose status means
                    // no update; the status is not checked here.
                    CoreUtils.send(new CoreUserEvent.OnCheckUpdateSuccess(response.getData()));
                }
            }
        });
    }

    @Override
    public void requestSensitiveWord() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(UriProvider.getSensitiveWord(), params, new RetrofitManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                L.error(TAG, "requestSensitiveWord onError: " + e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response != null && response.isSuccess()) {
                    // Stored as returned, so a success with null data also overwrites the previous
                    // value.
                    sensitiveWordData = response.getData();
                }
            }
        });
    }

    @Override
    public String getSensitiveWordData() {
        return sensitiveWordData;
    }

    @Override
    public int getSensitiveWordLevel() {
        return sensitiveWordLevel;
    }
}
