package com.pelridor.xchat_core.room.bean;

import java.io.Serializable;

/**
 * 房间信息
 */
public class RoomInfo implements Serializable {
}
