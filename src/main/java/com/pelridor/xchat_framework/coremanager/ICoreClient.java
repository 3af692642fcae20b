package com.pelridor.xchat_framework.coremanager;

/**
 * core回调客户端接口的基类，方法用 @CoreEvent 标注，由 CoreManager.notifyClients 调用
 */
public interface ICoreClient {
}
