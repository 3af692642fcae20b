/*
 * Contract that GrowCenterPresenter calls from its main-thread event handlers to deliver task and
 * invite data.
 */
package com.jaldavia.user.task.center.grow;

import com.jaldavia.service.api.user.bean.InviteInfo;
import com.jaldavia.service.api.user.bean.TaskData;

import java.util.List;

public interface IGrowView {
    void showTaskData(TaskData data);
    void showInviteData(List<InviteInfo> data);
}
