package com.jaldavia.service.api.room.manager;

public interface IEntranceCtrl {
    /**
     * 播放入场特效
     * @param effectType 入场特效类型
     */
    void playEntranceEffect(int effectType);

    /**
     * 展示入场信息
     */
    void showEntranceMessage(int levelInfo, int uid);

    /**
     * 清除入场
     */
    void clearEntranceQueue();
}
