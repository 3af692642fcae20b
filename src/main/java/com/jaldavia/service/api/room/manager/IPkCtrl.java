package com.jaldavia.service.api.room.manager;

import com.pelridor.xchat_core.pk.bean.PkVoteInfo;

public interface IPkCtrl {

    /**
     * 更新PK投票信息
     */
    void updatePkVote(PkVoteInfo mPkVoteInfo);

    /**
     * 删除信息
     */
    void endPk();

    /**
     * 设置pk状态
     */
    void setPkState(int state);
}
