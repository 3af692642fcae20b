package com.pelridor.xchat_core.activity.bean;

import java.io.Serializable;

/**
 * 抽奖活动
 */
public class LotteryInfo implements Serializable {
}
