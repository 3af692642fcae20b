/*
 * Core interface reached through CoreManager, with two checkBanned overloads.
 */
package com.pelridor.xchat_framework.coremanager;

/**
 * 应用信息：封禁检查、敏感词
 */
public interface IAppInfoCore extends IBaseCore {

    void checkBanned();

    void checkBanned(boolean isLogin);

    String getSensitiveWord();
}
