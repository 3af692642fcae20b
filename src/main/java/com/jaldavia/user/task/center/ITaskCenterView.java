package com.jaldavia.user.task.center;

/**
 * <p> 功能描述  	任务中心View方法 </p>
 */
public interface ITaskCenterView {
}
