/*
 * Runtime-retained method annotation that CoreManager.findMethods reads to match a method to the
 * client class passed to notifyClients.
 */
package com.pelridor.xchat_framework.coremanager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注接收core回调的方法：coreClientClass 为回调所属的客户端接口
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CoreEvent {
    Class<?> coreClientClass();
}
