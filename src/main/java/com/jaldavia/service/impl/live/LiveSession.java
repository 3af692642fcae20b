package com.jaldavia.service.impl.live;

import com.jaldavia.service.api.live.ILiveService;
import com.jaldavia.service.api.live.agora.sound.SoundEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveSession {
    private List<SoundEffect> soundEffects = new ArrayList<>();
    private Data data;

    public LiveSession() {
        this.reset();
    }

    public void setToken(String token) {
        this.data.token = token;
    }

    public void setSceneType(int sceneType) {
        this.data.sceneType = sceneType;
    }

    public void setClientRole(int clientRole) {
        this.data.clientRole = clientRole;
    }

    public void setRetryCount(int retryCount) {
        this.data.retryCount = retryCount;
    }

    public void setUid(long l) {
        this.data.uid = l;
    }

    public String getChannelName() {
        return this.data.channelName;
    }

    public ILiveService.OnJoinCallback getJoinCallback() {
        return this.data.joinCallback;
    }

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

    public boolean isLocalAudioMuted() {
        return this.data.localAudioMuted;
    }

    public boolean isRemoteAudioMuted() {
        return this.data.remoteAudioMuted;
    }

    public boolean isAutoReconnect() {
        return this.data.autoReconnect;
    }

    public boolean isConnected() {
        return this.data.connected;
    }

    public void setRemoteAudioMuted(boolean z) {
        this.data.remoteAudioMuted = z;
        if (!z) {
            this.data.remoteMuteStates.clear();
        }
    }

    public void setRemoteUserMuted(long j, boolean z) {
        if (z) {
            this.data.remoteMuteStates.put(j, z);
        } else {
            this.data.remoteMuteStates.remove(j);
        }
    }

    public void reset() {
        this.data = new Data();
    }

    public void setChannelName(String channelName) {
        this.data.channelName = channelName;
    }

    public void setExtraInfo(String s) {
        this.data.extraInfo = s;
    }

    public void setSpeakerphoneOn(boolean b) {
        this.data.speakerphoneOn = b;
    }

    public void setRecording(boolean b) {
        this.data.recording = b;
    }

    public void setBroadcaster(boolean b) {
        this.data.broadcaster = b;
    }

    public void setLocalAudioMuted(boolean b) {
        this.data.localAudioMuted = b;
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

    public void setAutoReconnect(boolean connected) {
        this.data.autoReconnect = connected;
    }

    private class Data {
        private String channelName;
        private String userAccount;
        private int clientRole;
        private boolean speakerphoneOn;
        private boolean playing;
        private boolean recording;
        private boolean broadcaster;
        private int sceneType;
        private int retryCount;
        private long uid;
        private boolean joinedChannel;
        private String extraInfo;
        private ILiveService.OnJoinCallback joinCallback;
        private boolean connected;
        private boolean autoReconnect;
        private boolean remoteAudioMuted;
        private final Map<Long, Boolean> remoteMuteStates;
        private boolean localAudioMuted;
        private String token;

        private Data() {
            this.channelName = "";
            this.broadcaster = false;
            this.connected = false;
            this.autoReconnect = false;
            this.remoteAudioMuted = false;
            this.remoteMuteStates = new ConcurrentHashMap<>();
            this.localAudioMuted = false;
            this.token = "";
        }
    }


}
