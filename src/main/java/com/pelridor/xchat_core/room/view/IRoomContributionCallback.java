/*
 * Callback that receives RoomConsumeInfo lists through three methods, all taking the same list
 * type, including setNoData.
 */
package com.pelridor.xchat_core.room.view;

import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo;

import java.util.List;

/**
 * 贡献榜
 */
public interface IRoomContributionCallback {

    void setRoomConsumeInfoList(List<RoomConsumeInfo> roomConsumeInfoList);

    void setThirdData(List<RoomConsumeInfo> roomConsumeInfoList);

    void setNoData(List<RoomConsumeInfo> roomConsumeInfoList);
}
