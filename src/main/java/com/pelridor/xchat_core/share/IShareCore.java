/*
 * Core service contract for telling fans a room has gone live.
 */
package com.pelridor.xchat_core.share;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IShareCore extends IBaseCore {
    /**
     * 通知粉丝我开播了
     */
    void shareToFans(long roomUid,long roomId);
}
