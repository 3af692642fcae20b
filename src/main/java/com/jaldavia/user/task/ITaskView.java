/*
 * Receives loaded task center data from the presenter for display.
 */
package com.jaldavia.user.task;

import com.jaldavia.service.api.user.bean.TaskData;

public interface ITaskView {
    void showTaskData(TaskData taskData);
}
