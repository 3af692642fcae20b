package com.jaldavia.service.api.room.manager;

public interface ICharmRecordCtrl {

    /**
     * 记录魅力值
     */
    void recordCharm(long uid);

}
