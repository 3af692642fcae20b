package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * 当前用户的等级信息（排行榜页显示）
 */
public class UserLevelInfo implements Serializable {
}
