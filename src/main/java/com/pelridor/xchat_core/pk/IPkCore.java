/*
 * Declares three PK operations: save with a PkVoteInfo, cancel by time and uid, and page through
 * history by lastId and limit.
 */
package com.pelridor.xchat_core.pk;

import com.pelridor.xchat_core.pk.bean.PkVoteInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IPkCore extends IBaseCore {


    void savePK(long time, PkVoteInfo pkVoteInfo);

    void cancelPK(long time, long uid);

    void getPkHistoryList(long lastId, int limit);
}
