/*
 * Callback that receives either a raw message string or a parsed error bean.
 */
package com.jaldavia.core.im;

public interface ICommonListener {
    void onMessage(String message);

    void onError(IMErrorBean imErrorBean);
}
