package com.pelridor.erban.libcommon.base;

/**
 * MVP 中 view 的基础接口
 */
public interface IMvpBaseView {
}
