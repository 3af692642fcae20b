/*
 * Plays room background music through the live service's accompaniment calls, keeping a playlist,
 * the current song, a play state and two volumes. play and pause change state only through
 * setState, which broadcasts every change to event subscribers and player clients. playNext and
 * playForward move through the playlist by wrapping indexes and then call play. Local songs come
 * from a MediaStore scan on a background thread that fills localMusicList and marks songs already
 * in the playlist.
 */
package com.jaldavia.service.impl.music;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.jaldavia.core.BellsCore;
import com.jaldavia.service.api.live.ILiveService;
import com.jaldavia.service.api.music.IMusicService;
import com.jaldavia.service.api.music.MusicEvent;
import com.pelridor.xchat_core.player.IPlayerCoreClient;
import com.pelridor.xchat_core.player.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 房间背景音乐：扫描本机音乐、维护播放列表，通过语音引擎的伴奏（audio mixing）播放
 */
public class MusicService extends AbstractBaseCore implements IMusicService {

    private static final String TAG = "MusicService";
    public static final int STATE_STOP = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;

    private final List<LocalMusicInfo> playerList = new CopyOnWriteArrayList<>();
    private final List<LocalMusicInfo> localMusicList = new CopyOnWriteArrayList<>();
    private LocalMusicInfo current;
    private int state = STATE_STOP;
    /**
     * Mixing volume, re-applied to the engine after every successful start; the recording volume
     * is only sent when seekRecordingVolume is called.
     */
    private int currentVolume = 50;
    private int currentRecordingVolume = 100;
    /**
     * Volatile because the scan thread clears it while callers read it through isRefresh and
     * refreshLocalMusic.
     */
    private volatile boolean refreshing;

    private ILiveService live() {
        return CoreManager.getCore(ILiveService.class);
    }

    private void setState(int state) {
        this.state = state;
        CoreUtils.send(new MusicEvent.OnMusicPlayChange(state));
        // Clients receive current as it is at this call, so callers that change the song must
        // assign current before calling here.
        CoreManager.notifyClients(IPlayerCoreClient.class, "onCurrentMusicUpdate", current);
    }

    @Override
    public int play(LocalMusicInfo musicInfo) {
        if (musicInfo == null) {
            // With no song given, a paused current song is resumed; otherwise the current song or
            // the first playlist entry is started from the beginning, and an empty playlist with
            // nothing paused returns -1.
            if (current != null && state == STATE_PAUSE) {
                int result = live().resumeAccompany();
                // A negative engine result leaves the state at pause and is passed back to the
                // caller.
                if (result >= 0) {
                    setState(STATE_PLAYING);
                }
                return result;
            }
            if (playerList.isEmpty()) {
                return -1;
            }
            musicInfo = current != null ? current : playerList.get(0);
        }
        // the engine's startAudioMixing replaces the song it mixes (a stop first, posted by LiveService, would land after it)
        int result = live().startAccompany(musicInfo.getLocalUri(), true, false, 1);
        L.info(TAG, "play " + musicInfo.getSongName() + " result: " + result);
        // On a negative result the state turns to stop but current still names the previous song.
        if (result < 0) {
            setState(STATE_STOP);
            return result;
        }
        current = musicInfo;
        live().adjustAudioMixingVolume(currentVolume);
        setState(STATE_PLAYING);
        // Returns the song's playlist index, or 0 when the song is not in the playlist and indexOf
        // gives -1.
        return Math.max(0, playerList.indexOf(musicInfo));
    }

    @Override
    public void pause() {
        // Pausing when not playing does nothing, so pause can only be reached from playing.
        if (state == STATE_PLAYING) {
            live().pauseAccompany();
            setState(STATE_PAUSE);
        }
    }

    private int playAt(int offset) {
        if (playerList.isEmpty()) {
            return -1;
        }
        int index = current == null ? -1 : playerList.indexOf(current);
        int size = playerList.size();
        // Wraps both ways because Java's % keeps the sign: with 3 songs and current at 0, offset
        // -1 gives ((-1 % 3) + 3) % 3 = 2, the last song; with no current (index -1), offset 1
        // gives 0 and offset -1 gives 1.
        int next = ((index + offset) % size + size) % size;
        return play(playerList.get(next));
    }

    @Override
    public int playNext() {
        return playAt(1);
    }

    @Override
    public int playForward() {
        return playAt(-1);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public LocalMusicInfo getCurrent() {
        return current;
    }

    @Override
    public int getCurrentMusicTime() {
        // Returns 0 while stopped without asking the engine; getMusicAllTime does the same, and
        // setCurrentMusicTime ignores seeks while stopped.
        return state == STATE_STOP ? 0 : live().getAudioMixingCurrentPosition();
    }

    @Override
    public void setCurrentMusicTime(int time) {
        if (state != STATE_STOP) {
            live().setAudioMixingPosition(time);
        }
    }

    @Override
    public int getMusicAllTime() {
        return state == STATE_STOP ? 0 : live().getAudioMixingDuration();
    }

    @Override
    public int getCurrentVolume() {
        return currentVolume;
    }

    @Override
    public void seekVolume(int volume) {
        // The value is stored and passed on unchanged, with no range check here.
        currentVolume = volume;
        live().adjustAudioMixingVolume(volume);
    }

    @Override
    public int getCurrentRecordingVolume() {
        return currentRecordingVolume;
    }

    @Override
    public void seekRecordingVolume(int volume) {
        currentRecordingVolume = volume;
        live().adjustRecordingSignalVolume(volume);
    }

    @Override
    public List<LocalMusicInfo> getPlayerListMusicInfos() {
        return playerList;
    }

    @Override
    public void addMusicToPlayerList(LocalMusicInfo musicInfo) {
        for (LocalMusicInfo info : playerList) {
            // Duplicates are found by localId only; a repeated song returns without being marked
            // and without an event.
            if (info.getLocalId() == musicInfo.getLocalId()) {
                return;
            }
        }
        musicInfo.setInPlayerList(true);
        playerList.add(musicInfo);
        CoreUtils.send(new MusicEvent.OnGetMusicSuccess(playerList));
    }

    @Override
    public void queryLocalMusic() {
        // Only re-sends the current playlist; no scan is started here.
        CoreUtils.send(new MusicEvent.OnGetMusicSuccess(playerList));
    }

    @Override
    public List<LocalMusicInfo> requestLocalMusicInfos() {
        return localMusicList;
    }

    /**
     * 重新扫描本机音乐（musicInfos 不为空时直接使用它），完成后发出 OnLoadMusicSuccess
     */
    @Override
    public void refreshLocalMusic(final List<LocalMusicInfo> musicInfos) {
        // A call made while a scan is running returns at once and gets no OnLoadMusicSuccess of
        // its own; it relies on the running scan's event.
        if (refreshing) {
            return;
        }
        refreshing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A non-null musicInfos is used as given, even if empty, and the MediaStore query
                // is skipped.
                List<LocalMusicInfo> list = musicInfos != null ? musicInfos : scan(BellsCore.appContext);
                localMusicList.clear();
                localMusicList.addAll(list);
                // The flag is cleared before the event, so handlers calling isRefresh already see
                // false.
                refreshing = false;
                CoreUtils.send(new MusicEvent.OnLoadMusicSuccess(localMusicList));
            }
        }, "music-scan").start();
    }

    private List<LocalMusicInfo> scan(Context context) {
        List<LocalMusicInfo> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null)) {
            // The resolver may return a null cursor; an empty list is then returned and
            // localMusicList ends up cleared.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                LocalMusicInfo info = new LocalMusicInfo();
                info.setLocalId(cursor.getLong(0));
                info.setSongName(cursor.getString(1));
                info.setDuration(cursor.getLong(2));
                info.setLocalUri(cursor.getString(3));
                // A scanned song is marked when its localId matches any playlist entry, so the
                // scan list reflects the playlist at scan time; column indexes 0 to 3 follow the
                // order of projection.
                for (LocalMusicInfo inList : playerList) {
                    if (inList.getLocalId() == info.getLocalId()) {
                        info.setInPlayerList(true);
                    }
                }
                list.add(info);
            }
        } catch (Exception e) {
            // Songs read before the failure stay in the returned list.
            L.warn(TAG, "scan local music failed: " + e);
        }
        return list;
    }

    @Override
    public boolean isRefresh() {
        return refreshing;
    }
}
