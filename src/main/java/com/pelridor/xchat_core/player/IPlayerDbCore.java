/*
 * Core interface with one operation: removing a song from the play list by its local id.
 */
package com.pelridor.xchat_core.player;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 本地音乐库/播放列表
 */
public interface IPlayerDbCore extends IBaseCore {

    void deleteFromPlayerList(long localId);
}
