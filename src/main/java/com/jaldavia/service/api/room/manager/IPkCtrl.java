/*
 * Declares PK voting: it starts a vote from a PkVoteInfo, ends it, loads history page by page,
 * handles room IM messages and takes a worker handler.
 */
package com.jaldavia.service.api.room.manager;

import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.dalvenix.core.util.WorkerHandler;
import com.pelridor.xchat_core.pk.bean.PkVoteInfo;

public interface IPkCtrl {

    /**
     * 发起pk
     */
    void savePk(PkVoteInfo pkVoteInfo);

    /**
     * 结束pk
     */
    void cancelPk();

    /**
     * pk记录
     */
    void loadPkHistory(int pageNum);

    void dispatchIMMessage(RoomIMInfo roomIMInfo);

    void setWorkerHandler(WorkerHandler workerHandler);
}
