/*
 * Static shortcut that fetches a service by interface through ServiceCenter.
 */
package com.jaldavia.core.service;

public class SC {

    public static <T> T get(Class<T> serviceClazz) {
        return ServiceCenter.getInstance().getService(serviceClazz);
    }
}
