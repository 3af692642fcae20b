/*
 * Event types for the music service, each an immutable carrier: two wrap a list of local music,
 * one for a finished playlist query and one for a finished local scan, and one wraps a playback
 * state int.
 */
package com.jaldavia.service.api.music;

import com.pelridor.xchat_core.player.bean.LocalMusicInfo;

import java.util.List;

public class MusicEvent {

    /**
     * 播放列表查询完成
     */
    public static class OnGetMusicSuccess {
        /**
         * The list reference is stored as given, so getMusicList returns the sender's own list
         * object.
         */
        private final List<LocalMusicInfo> musicList;

        public OnGetMusicSuccess(List<LocalMusicInfo> musicList) {
            this.musicList = musicList;
        }

        public List<LocalMusicInfo> getMusicList() {
            return musicList;
        }
    }

    /**
     * 本地音乐扫描完成
     */
    public static class OnLoadMusicSuccess {
        private final List<LocalMusicInfo> musicList;

        public OnLoadMusicSuccess(List<LocalMusicInfo> musicList) {
            this.musicList = musicList;
        }

        public List<LocalMusicInfo> getMusicList() {
            return musicList;
        }
    }

    /**
     * 播放状态变化
     */
    public static class OnMusicPlayChange {
        private final int state;

        public OnMusicPlayChange(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
