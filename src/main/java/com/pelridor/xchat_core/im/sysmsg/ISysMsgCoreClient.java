/*
 * Callback interface for received NIM SDK system messages and for changes in the unread count;
 * each constant holds the name of the matching method.
 */
package com.pelridor.xchat_core.im.sysmsg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface ISysMsgCoreClient extends ICoreClient {
    String METHOD_ON_RECEIVE_SYSTEM_MSG = "onReceiveSystemMsg";
    String METHOD_ON_UNREAD_COUNT_CHANGE = "onUnreadCountChange";

    void onReceiveSystemMsg(SystemMessage systemMessage);

    /**
     * The count is a boxed Integer, so it may be null.
     */
    void onUnreadCountChange(Integer unreadCount);
}
