/*
 * Holds the mutable state of one live audio session: channel, token, role, uid, mute flags, join
 * callback and sound effects. Every value except the sound-effect list lives in an inner Data
 * object that reset() replaces as a whole, so one call returns all of them to their constructor
 * defaults. Getters and setters always go through the current Data, which means a reference taken
 * before a reset, such as the remote-mute map, keeps pointing at the discarded state.
 */
package com.jaldavia.service.impl.live;

import com.jaldavia.service.api.live.ILiveService;
import com.jaldavia.service.api.live.agora.sound.SoundEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveSession {
    /**
     * Kept outside Data, so reset() does not clear it; the getter hands out this same list
     * instance, and callers change it directly.
     */
    private List<SoundEffect> soundEffects = new ArrayList<>();
    private Data data;

    public LiveSession() {
        // Calling reset() here guarantees data is non-null before any getter or setter can run.
        this.reset();
    }

    public void setToken(String token) {
        this.data.token = token;
    }

    public void setPlaybackVolume(int playbackVolume) {
        this.data.playbackVolume = playbackVolume;
    }

    public void setClientRole(int clientRole) {
        this.data.clientRole = clientRole;
    }

    public void setRoomType(int roomType) {
        this.data.roomType = roomType;
    }

    public void setUid(long uid) {
        this.data.uid = uid;
    }

    public String getChannelName() {
        return this.data.channelName;
    }

    public ILiveService.OnJoinCallback getJoinCallback() {
        return this.data.joinCallback;
    }

    /**
     * Returns the current Data's live map, not a copy; after reset() a caller holding this
     * reference sees a map no longer used by the session.
     */
    public Map<Long, Boolean> getRemoteMuteStates() {
        return this.data.remoteMuteStates;
    }

    public String getToken() {
        return this.data.token;
    }

    public String getUserAccount() {
        return this.data.userAccount;
    }

    public int getClientRole() {
        return this.data.clientRole;
    }

    public List<SoundEffect> getSoundEffects() {
        return soundEffects;
    }

    public long getUid() {
        return this.data.uid;
    }

    public boolean isBroadcaster() {
        return this.data.broadcaster;
    }

    public boolean isConnected() {
        return this.data.connected;
    }

    public boolean isRemoteAudioMuted() {
        return this.data.remoteAudioMuted;
    }

    public boolean isLocalAudioMuted() {
        return this.data.localAudioMuted;
    }

    public boolean isOW() {
        return this.data.ow;
    }

    /**
     * Unmuting all remote audio also drops every per-user entry, while muting leaves per-user
     * entries in place. For example, after muting uid 7 and then calling
     * setRemoteAudioMuted(false), the map is empty.
     */
    public void setRemoteAudioMuted(boolean muted) {
        this.data.remoteAudioMuted = muted;
        if (!muted) {
            this.data.remoteMuteStates.clear();
        }
    }

    /**
     * Only muted users are stored, so a key's presence alone means muted. For example,
     * setRemoteUserMuted(42, true) then setRemoteUserMuted(42, false) leaves no entry for 42.
     */
    public void setRemoteUserMuted(long uid, boolean muted) {
        if (muted) {
            this.data.remoteMuteStates.put(uid, muted);
        } else {
            this.data.remoteMuteStates.remove(uid);
        }
    }

    /**
     * Fields the Data constructor does not assign take Java defaults: 0 for numbers, false for
     * flags and null for userAccount, extraInfo and joinCallback.
     */
    public void reset() {
        this.data = new Data();
    }

    public void setChannelName(String channelName) {
        this.data.channelName = channelName;
    }

    public void setExtraInfo(String extraInfo) {
        this.data.extraInfo = extraInfo;
    }

    public void setInEarMonitoring(boolean b) {
        this.data.inEarMonitoring = b;
    }

    public void setRecording(boolean b) {
        this.data.recording = b;
    }

    public void setBroadcaster(boolean b) {
        this.data.broadcaster = b;
    }

    public void setConnected(boolean b) {
        this.data.connected = b;
    }

    public void setJoinedChannel(boolean b) {
        this.data.joinedChannel = b;
    }

    public void setPlaying(boolean b) {
        this.data.playing = b;
    }


    public void setJoinCallback(ILiveService.OnJoinCallback joinCallback) {
        this.data.joinCallback = joinCallback;
    }

    public void setLocalAudioMuted(boolean muted) {
        this.data.localAudioMuted = muted;
    }

    private class Data {
        private String channelName;
        private String userAccount;
        private int clientRole;
        private boolean inEarMonitoring;
        private boolean playing;
        private boolean recording;
        private boolean broadcaster;
        private int playbackVolume;
        private int roomType;
        private long uid;
        private boolean joinedChannel;
        private String extraInfo;
        private ILiveService.OnJoinCallback joinCallback;
        private boolean ow;
        private boolean localAudioMuted;
        private boolean remoteAudioMuted;
        /**
         * A ConcurrentHashMap lets other threads iterate this map while entries are put or
         * removed, without a ConcurrentModificationException.
         */
        private final Map<Long, Boolean> remoteMuteStates;
        private boolean connected;
        private String token;

        private Data() {
            // channelName and token start as empty strings, not null, so their getters return ""
            // on a fresh or reset session.
            this.channelName = "";
            this.broadcaster = false;
            this.ow = false;
            this.localAudioMuted = false;
            this.remoteAudioMuted = false;
            this.remoteMuteStates = new ConcurrentHashMap<>();
            this.connected = false;
            this.token = "";
        }
    }


}
