package com.pelridor.xchat_core.im.message;

import java.util.List;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IIMMessageCoreClient extends ICoreClient {

    void onReceivePersonalMessages(List<IMMessage> imMessages);
}
