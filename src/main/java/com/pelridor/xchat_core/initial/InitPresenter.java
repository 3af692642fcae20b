package com.pelridor.xchat_core.initial;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.Map;

/**
 * 启动页：向服务器拉取初始化配置，并缓存下来供下次启动显示闪屏
 */
public class InitPresenter extends AbstractMvpPresenter<IInitView> {

    private static final String KEY_INIT_INFO = "init_info";

    public void init() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().getRequest(UriProvider.getInit(), params, new RetrofitManager.MyCallBack<ServiceResult<InitInfo>>() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(ServiceResult<InitInfo> response) {
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    return;
                }
                InitInfo initInfo = response.getData();
                SpUtils.put(BasicConfig.INSTANCE.getAppContext(), KEY_INIT_INFO, new Gson().toJson(initInfo));
                if (getMvpView() != null) {
                    getMvpView().onInitSuccess(initInfo);
                }
            }
        });
    }

    /**
     * 上次启动时缓存的初始化配置（含闪屏），没有时返回 null
     */
    public InitInfo getLocalSplashVo() {
        String json = (String) SpUtils.get(BasicConfig.INSTANCE.getAppContext(), KEY_INIT_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, InitInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
}
