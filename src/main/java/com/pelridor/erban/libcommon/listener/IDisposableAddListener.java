package com.pelridor.erban.libcommon.listener;

/**
 * 持有 rx 订阅的界面
 */
public interface IDisposableAddListener {
}
