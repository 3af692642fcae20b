/*
 * Declares a callback that receives a uid, plus a constant holding that callback's own method
 * name.
 */
package com.netease.nim.uikit.session.module;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IShareFansCoreClient extends ICoreClient {
    String onShareFansJoin = "onShareFansJoin";

    void onShareFansJoin(long uid);
}
