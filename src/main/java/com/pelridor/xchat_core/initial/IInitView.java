package com.pelridor.xchat_core.initial;

import com.pelridor.erban.libcommon.base.IMvpBaseView;

/**
 * 启动页
 */
public interface IInitView extends IMvpBaseView {

    /**
     * 从服务器拿到了初始化配置
     */
    void onInitSuccess(InitInfo initVo);
}
