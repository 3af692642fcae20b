/*
 * Callback contract that reports an initialization status code and message.
 */
package com.chuanglan.cllc.listener;

/**
 * @Description: 初始化回调
 */
public interface InitStateListener {
    void getInitStatus(int status, String message);
}
