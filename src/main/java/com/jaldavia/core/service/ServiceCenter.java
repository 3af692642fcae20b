/*
 * Singleton front of the service system: init builds a loader and a manager over it,
 * registerServices passes a register to the loader, and getService resolves through the manager.
 */
package com.jaldavia.core.service;

/**
 * Service注册中心（管理器）
 * 注册所有模块的Service
 * 所有Service通过ServiceCenter.getInstance().getService(x)获取
 */

public class ServiceCenter {

    private ServiceMgr mgr;
    private ServiceLoader loader;

    /**
     * Created on the first getInstance call through this holder class.
     */
    private static class holder {
        private static final ServiceCenter INSTANCE = new ServiceCenter();
    }

    private ServiceCenter() {
    }

    public static ServiceCenter getInstance() {
        return holder.INSTANCE;
    }

    public <T> T getService(Class<T> clazz) {
        return (T) this.mgr.getService(clazz);
    }

    /**
     * Call before getService or registerServices, which use the fields set here; stubImpl becomes
     * the loader's debug flag.
     */
    public void init(boolean stubImpl) {
        this.loader = new ServiceLoader(stubImpl);
        this.mgr = new ServiceMgr(this.loader);
    }

    public void registerServices(AbsServiceRegister serviceRegister) {
        this.loader.registerAll(serviceRegister);
    }

}
