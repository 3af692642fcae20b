/*
 * Callback contract, extending ICoreClient, for music playback changes; three callbacks carry the
 * affected LocalMusicInfo, and onMusicStop carries none.
 */
package com.pelridor.xchat_core.player;

import com.pelridor.xchat_core.player.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IPlayerCoreClient extends ICoreClient {

    void onCurrentMusicUpdate(LocalMusicInfo musicInfo);

    void onMusicPlaying(LocalMusicInfo musicInfo);

    void onMusicPause(LocalMusicInfo musicInfo);

    void onMusicStop();
}
