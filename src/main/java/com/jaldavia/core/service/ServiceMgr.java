/*
 * Resolves a service instance: checks the loader's instance map first and asks the loader to
 * create one on a miss.
 */
package com.jaldavia.core.service;

import java.util.HashMap;

/**
 * Service管理器
 * 用于获取具体的Service实例
 */

public final class ServiceMgr {

    private ServiceLoader loader;

    public ServiceMgr(ServiceLoader loader) {
        new HashMap<>();
        this.loader = loader;
    }

    private AbsService getOrLoad(Class<?> clazz) {
        AbsService service = this.getCached(clazz);
        // loadService re-checks the map under the loader's lock, so a caller that missed at the
        // same moment as another gets the instance the first one stored.
        return service == null ? this.loader.loadService(clazz) : service;
    }

    private AbsService getCached(Class<?> clazz) {
        return (AbsService) this.loader.getServices().get(clazz);
    }

    public AbsService getService(Class<?> clazz) {
        return this.getOrLoad(clazz);
    }
}
