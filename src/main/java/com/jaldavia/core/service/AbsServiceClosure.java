package com.jaldavia.core.service;

/**
 * service event 事件分发器
 */

class AbsServiceClosure implements IXEventDispatcher {
}
