/*
 * Core service contract for room background music. It covers playback control, position and volume
 * for playback and recording, the player list, and scanning and refreshing local music. Playback
 * calls return int status codes, and play documents a negative value as failure.
 */
package com.jaldavia.service.api.music;

import com.pelridor.xchat_core.player.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.List;

/**
 * 房间背景音乐：本地音乐扫描、播放列表与播放控制
 */
public interface IMusicService extends IBaseCore {

    /**
     * 播放指定音乐，musicInfo 为空时继续播放当前音乐
     *
     * @return 小于 0 表示播放失败
     */
    int play(LocalMusicInfo musicInfo);

    void pause();

    int playNext();

    int playForward();

    /**
     * 0 停止，1 播放中，2 暂停
     */
    int getState();

    LocalMusicInfo getCurrent();

    int getCurrentMusicTime();

    void setCurrentMusicTime(int time);

    int getMusicAllTime();

    int getCurrentVolume();

    void seekVolume(int volume);

    int getCurrentRecordingVolume();

    void seekRecordingVolume(int volume);

    List<LocalMusicInfo> getPlayerListMusicInfos();

    void addMusicToPlayerList(LocalMusicInfo musicInfo);

    void queryLocalMusic();

    List<LocalMusicInfo> requestLocalMusicInfos();

    void refreshLocalMusic(List<LocalMusicInfo> musicInfos);

    boolean isRefresh();
}
