/*
 * Keeps two maps keyed by service interface: route paths from registration and instances already
 * created. registerAll records each path and creates each service at once, and loadService builds
 * a missing instance through ARouter and caches it. ServiceMgr reads the instance map through
 * getServices. loadService, registerAll and registerService are synchronized on the loader.
 */
package com.jaldavia.core.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Services 加载器
 */

public final class ServiceLoader {

    private Map<Class<?>, String> serviceNames = new HashMap();
    /**
     * Created instance per interface; getServices returns this same map, not a copy.
     */
    private Map<Class<?>, AbsService> services = new HashMap();
    /**
     * When true, registerAll also takes the register's optional map.
     */
    private boolean debug = false;

    public ServiceLoader(boolean isDebug) {
        this.debug = isDebug;
    }

    private String getServiceName(Class<?> service) {
        return (String) this.serviceNames.get(service);
    }

    public Map<Class<?>, AbsService> getServices() {
        return this.services;
    }

    public synchronized AbsService loadService(Class<?> service) {
        L.info(this, "loadService %s", service);
        AbsService inst = (AbsService) this.services.get(service);
        if (inst == null) {
            String name = this.getServiceName(service);
            if (name != null) {

                // ARouter builds the implementation from its path; it must extend AbsService, or
                // the cast throws ClassCastException.
                inst = (AbsService) ARouter.getInstance().build(name).navigation();
                this.services.put(service, inst);
            } else {
                // For an unregistered interface crashIfDebug is called and, if it returns, the
                // method returns null.
                CoreUtils.crashIfDebug("load %s service fail:Not Register ", service);
            }
        }
        return inst;
    }

    public synchronized void registerAll(AbsServiceRegister serviceRegister) {
        Map<Class<?>, String> map = serviceRegister.getServiceMap();
        if (map != null) {
            // Merged into a copy, so the register's own map is not altered; optional entries go in
            // second and replace core entries with the same key.
            Map<Class<?>, String> map2 = new HashMap();
            map2.putAll(map);
            if (this.debug) {
                Map<Class<?>, String> optionalMap = serviceRegister.getOptionalServiceMap();
                if (optionalMap != null) {
                    map2.putAll(optionalMap);
                }
            }
            if (!map2.isEmpty()) {
                // HashMap order is unspecified, so services are registered and created in no fixed
                // order.
                Iterator iterator = map2.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry<Class<?>, String> entry = (Entry) iterator.next();
                    // A newly registered interface is created at once and reported as loaded; one
                    // already registered by an earlier call is reported as failed and not created
                    // again.
                    if (this.registerService((Class) entry.getKey(), (String) entry.getValue())) {
                        this.loadService((Class) entry.getKey());
                        serviceRegister.onServiceLoaded((Class) entry.getKey());
                    } else {
                        serviceRegister.onServiceFailed((Class) entry.getKey());
                    }
                }
            }
        }
    }

    public synchronized boolean registerService(Class<?> service, String implClassName) {
        // The first path registered for an interface wins; later attempts are logged and return
        // false.
        if (this.serviceNames.containsKey(service)) {
            L.warn(this, "registerService fail: %s had register before", service);
            return false;
        } else {
            try {
                this.serviceNames.put(service, implClassName);
                return true;
            } catch (Exception e) {
                CoreUtils.crashIfDebug(e, "registerService fail");
                return false;
            }
        }
    }
}
