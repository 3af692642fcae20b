package com.pelridor.xchat_core.home;

import java.io.Serializable;

/**
 * 首页/搜索结果中的房间
 */
public class HomeRoomkt implements Serializable {
}
