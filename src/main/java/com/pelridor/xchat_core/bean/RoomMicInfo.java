package com.pelridor.xchat_core.bean;

import java.io.Serializable;

/**
 * 麦位信息
 */
public class RoomMicInfo implements Serializable {
}
