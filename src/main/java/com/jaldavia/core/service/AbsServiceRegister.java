/*
 * Supplies interface-to-route-path maps to ServiceLoader.registerAll and is told, for each entry,
 * whether it loaded or failed. The optional map is read only when the loader is in debug mode.
 */
package com.jaldavia.core.service;

import java.util.Map;

public abstract class AbsServiceRegister {

    /**
     * 注册核心模块服务
     */
    public abstract Map<Class<?>, String> getServiceMap();

    /**
     * 注册非核心模块服务（可选）
     */
    public abstract Map<Class<?>, String> getOptionalServiceMap();

    /**
     * 自动集成Service失败
     * @param serviceClass Service接口
     */
    public abstract void onServiceFailed(Class<?> serviceClass);

    /**
     * 自动集成Service成功
     * @param serviceClass Service接口
     */
    public abstract void onServiceLoaded(Class<?> serviceClass);
}
