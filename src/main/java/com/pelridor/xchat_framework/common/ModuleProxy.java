/*
 * Lets panel actions send a message or report panel expansion to the session screen.
 */
package com.pelridor.xchat_framework.common;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话界面提供给输入面板的操作
 */
public interface ModuleProxy {

    boolean sendMessage(IMMessage message);

    void onInputPanelExpand();
}
