/*
 * Groups the event objects that report task request outcomes. Each class that carries data sets
 * its field only in its constructor and exposes it through a getter, with no setters.
 * OnGetAwardSuccess and OnGetTaskDetailFailed have no fields, so a listener learns only that the
 * outcome happened.
 */
package com.jaldavia.service.api.user.task;

import com.jaldavia.service.api.user.bean.TaskData;
import com.jaldavia.service.api.user.bean.task.ExchangeTool;
import com.jaldavia.service.api.user.bean.task.TaskDetailInfo;

public class TaskEvent {

    /**
     * get task list success
     */
    public static class OnGetTaskSuccess {
        private TaskData taskData;
        /**
         * Text passed in alongside the task data; the constructor stores either argument as given,
         * null included, without checks.
         */
        private String message;

        public OnGetTaskSuccess(TaskData taskData, String message) {
            this.taskData = taskData;
            this.message = message;
        }

        public TaskData getTaskData() {
            return taskData;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * get award success
     */
    public static class OnGetAwardSuccess {

    }

    /**
     * get exchange data success
     */
    public static class OnGetExchangeDataSuccess {
        private ExchangeTool exchangeTool;

        /**
         * Stores the reference as given with no copy, so later changes to that ExchangeTool show
         * through this event.
         */
        public OnGetExchangeDataSuccess(ExchangeTool exchangeTool) {
            this.exchangeTool = exchangeTool;
        }

        public ExchangeTool getExchangeTool() {
            return exchangeTool;
        }
    }

    /**
     * get task detail success
     */
    public static class OnGetTaskDetailSuccess {
        private TaskDetailInfo taskDetailInfo;

        public OnGetTaskDetailSuccess(TaskDetailInfo taskDetailInfo) {
            this.taskDetailInfo = taskDetailInfo;
        }

        public TaskDetailInfo getTaskDetailInfo() {
            return taskDetailInfo;
        }
    }

    /**
     * get task detail failed
     */
    public static class OnGetTaskDetailFailed {

    }
}
