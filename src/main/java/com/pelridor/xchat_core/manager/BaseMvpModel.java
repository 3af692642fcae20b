package com.pelridor.xchat_core.manager;

/**
 * MVP 中 model 层的基类
 */
public class BaseMvpModel {
}
