package com.jaldavia.service.api.room.bean;

/**
 * describe：房间公告
 */
public class RoomNotice {
}
