package com.pelridor.xchat_core.bills.bean;

import com.jaldavia.service.api.user.bean.task.TaskDetailInfo;

/**
 * 红包账单（消耗明细、兑换明细），JSON 与任务明细相同
 */
public class RedBagListInfo extends TaskDetailInfo {
}
