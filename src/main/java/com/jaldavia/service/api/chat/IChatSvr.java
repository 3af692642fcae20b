/*
 * Declares an empty interface extending ARouter's IProvider, adding no methods.
 */
package com.jaldavia.service.api.chat;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IChatSvr extends IProvider {
}
