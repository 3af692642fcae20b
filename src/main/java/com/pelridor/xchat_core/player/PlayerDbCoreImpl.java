/*
 * Removes songs from the play list held by IMusicService, which it fetches through CoreManager on
 * each call and changes in place.
 */
package com.pelridor.xchat_core.player;

import com.jaldavia.service.api.music.IMusicService;
import com.pelridor.xchat_core.player.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

/**
 * 播放列表的维护，列表本身由 IMusicService 持有
 */
public class PlayerDbCoreImpl extends AbstractBaseCore implements IPlayerDbCore {

    /**
     * A null list means there is nothing to remove. A matching entry has its in-list flag cleared
     * before removal, so code still holding that object sees it as outside the list.
     */
    @Override
    public void deleteFromPlayerList(long localId) {
        List<LocalMusicInfo> playerList = CoreManager.getCore(IMusicService.class).getPlayerListMusicInfos();
        if (playerList == null) {
            return;
        }
        for (LocalMusicInfo musicInfo : playerList) {
            if (musicInfo.getLocalId() == localId) {
                musicInfo.setInPlayerList(false);
                playerList.remove(musicInfo);
            }
        }
    }
}
