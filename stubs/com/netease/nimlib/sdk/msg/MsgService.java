// Stand-in for NetEase NIM SDK MsgService (NIM basesdk is native and too old here): the calls the app makes; NIMClient returns an in-process implementation.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    List<RecentContact> queryRecentContactsBlock();
}
