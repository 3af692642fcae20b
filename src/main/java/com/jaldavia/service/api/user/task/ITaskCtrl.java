package com.jaldavia.service.api.user.task;

import com.jaldavia.service.api.user.IUserBaseCtrl;

public interface ITaskCtrl extends IUserBaseCtrl {
    void requestTaskList();

    void requestExchangeData(String s);

    /**
     * request task detail
     */
    void requestTaskDetail(int id);

    void requestAward(int taskId, int awardType);

    void submitExchange(String id, String saveCode);

    void reportTaskProgress(int roomId, int time);
}
