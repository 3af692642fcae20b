/*
 * Base for cores. onStart is an empty hook, and notifyClients forwards the client class, method
 * name and arguments to CoreManager.
 */
package com.pelridor.xchat_framework.coremanager;

/**
 * core实现类的基类：创建后由 CoreFactory 调用 onStart
 */
public abstract class AbstractBaseCore implements IBaseCore {

    public AbstractBaseCore() {
    }

    protected void onStart() {
    }

    protected void notifyClients(Class<?> clientClass, String methodName, Object... args) {
        CoreManager.notifyClients(clientClass, methodName, args);
    }
}
