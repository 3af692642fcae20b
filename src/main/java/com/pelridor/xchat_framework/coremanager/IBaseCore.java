package com.pelridor.xchat_framework.coremanager;

/**
 * 所有core接口的基类，由 CoreManager.getCore 取得
 */
public interface IBaseCore {
}
