/*
 * Contract for fetching version info, client config and sensitive-word data, plus getters for the
 * fetched word data and level.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 版本检查、客户端配置和敏感词
 */
public interface VersionsCore extends IBaseCore {

    void getConfig();

    void checkVersion();

    void requestSensitiveWord();

    /**
     * 敏感词正则
     */
    String getSensitiveWordData();

    int getSensitiveWordLevel();
}
