/*
 * Mutable description of a local song: id, name, duration, file path and whether it is in the play
 * list.
 */
package com.pelridor.xchat_core.player.bean;

import java.io.Serializable;

/**
 * 本地音乐
 */
public class LocalMusicInfo implements Serializable {

    /**
     * PlayerDbCoreImpl compares this value to find the entry to remove from the play list.
     */
    private long localId;
    private String songName;
    private long duration;
    /**
     * 本地文件路径
     */
    private String localUri;
    /**
     * PlayerDbCoreImpl sets this to false when it takes the song out of the play list.
     */
    private boolean isInPlayerList;

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public boolean isInPlayerList() {
        return isInPlayerList;
    }

    public void setInPlayerList(boolean inPlayerList) {
        isInPlayerList = inPlayerList;
    }
}
