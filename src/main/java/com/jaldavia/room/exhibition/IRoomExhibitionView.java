/*
 * Contract the presenter uses to push network quality, music button visibility, the top spender
 * and the list of leading spenders to the display area, and to ask for a refresh after room or
 * admin changes.
 */
package com.jaldavia.room.exhibition;

import com.jaldavia.service.api.room.info.RoomConsumeInfo;

import java.util.List;

/**
 * 房间展示
 * 包括网络质量，打开音乐窗口，以及房间送礼的土豪
 */
public interface IRoomExhibitionView {

    /**
     * 更新连接的网络质量
     * @param qualityType 网络质量类型
     */
    void updateNetworkQuality(int qualityType);

    /**
     * 设置音乐显示，在上麦位后才显示
     */
    void setMusicVisible(boolean visible);


    /**
     * 显示土豪
     * @param consumeInfo
     */
    void showRichView(RoomConsumeInfo consumeInfo);

    /**
     * 刷新UI
     */
    void refresh();

    void showRichConsumers(List<RoomConsumeInfo> consumerList);
}
