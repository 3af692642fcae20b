/*
 * Callbacks the detail presenter uses to hand a result, or no result, to the screen.
 */
package com.jaldavia.user.task.center.detail;

import com.jaldavia.service.api.user.bean.task.TaskDetailInfo;

/**
 * <p> 功能描述  	任务获得接口实现 </p>
 */
public interface IDetailView {

    void showTaskDetail(TaskDetailInfo data);

    void showEmpty();
}
