package com.jaldavia.core.service;

/**
 * service 事件分发器
 */

public interface IXEventDispatcher {
}
