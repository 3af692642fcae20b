package com.pelridor.xchat_core.im.friend;

import java.util.List;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IIMFriendCoreClient extends ICoreClient {

    void onFriendListUpdate(List<NimUserInfo> friends);
}
