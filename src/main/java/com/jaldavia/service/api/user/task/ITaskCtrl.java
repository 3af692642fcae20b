/*
 * Declares user task operations: task listing, item exchange, mission sign-in, detail lookup and
 * mcoin receipt, each returning void.
 */
package com.jaldavia.service.api.user.task;

import com.jaldavia.service.api.user.IUserBaseCtrl;

public interface ITaskCtrl extends IUserBaseCtrl {
    void requestTaskList(String source);

    void exchange(int itemId, int itemType);

    void getExchangeData();

    void doSign(int missionId);

    void getTaskDetail(String startTime, String endTime);

    void receiveMcoin(int missionId, int mcoin);
}
