/*
 * Base implementation of the live-audio manager that keeps every setting on a shared LiveSession
 * and posts join and leave events through CoreUtils. Most overrides log their argument and write
 * one session field. The query methods read the same session back, so they report whatever the
 * setters last stored. Join failure reaches a one-shot callback held by the session. The Handler
 * is created on the constructing thread and can be replaced through setHandler.
 */
package com.jaldavia.service.impl.live;

import android.os.Handler;

import com.jaldavia.service.api.live.ILiveManager;
import com.jaldavia.service.api.live.LiveEvent;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;

/**
 * 直播SDK接口，下层使用抽象类。
 * 此类不允许实例化
 */
public abstract class LiveManager implements ILiveManager {
    /**
     * The no-argument Handler binds to the current thread's Looper, so an instance must be built
     * on a thread that has one.
     */
    protected Handler handler = new Handler();

    /**
     * Holds all state for this manager; isBroadcaster, isConnected and isOW only read from it and
     * never compute anything themselves.
     */
    protected LiveSession session;

    public LiveManager(LiveSession session) {
        this.session = session;
    }

    public Handler getHandler() {
        return handler;
    }


    @Override
    public void adjustAudioMixingVolume(int volume) {
        L.info("LiveService", "adjustAudioMixingVolume: " + volume);
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        L.debug("LiveService", "adjustPlaybackSignalVolume: " + volume);
        // Of the three volume adjusters, only playback writes to the session; the mixing and
        // recording ones log and change nothing.
        session.setPlaybackVolume(volume);
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        L.info("LiveService", "adjustRecordingSignalVolume: " + volume);
    }

    /**
     * Posts the event without changing any session state.
     */
    public void notifyJoinChannelStart() {
        CoreUtils.send(new LiveEvent.OnJoinChannelStart());
    }

    @Override
    public void changeRoomType(int roomType) {
        L.infoFormat("LiveService", "changeRoomType %d", roomType);
        session.setRoomType(roomType);
    }


    /**
     * The callback is cleared right after it is called, so a repeated failure notice logs but does
     * not call the same caller twice; with no callback set, only the log runs.
     */
    public void notifyJoinChannelFail(int code) {
        L.info("LiveService", "onJoinChannelFail ：code = " + code);
        if (session.getJoinCallback() != null) {
            session.getJoinCallback().onJoinFail(code);
            session.setJoinCallback(null);
        }
    }

    @Override
    public void disableMic() {
        L.info("LiveService", "disableMic");
        session.setRecording(false);

    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        L.infoFormat("LiveService", "enableInEarMonitoring: enabled %b", enabled);
        session.setInEarMonitoring(enabled);
    }

    @Override
    public void enableMic() {
        L.info("LiveService", "enableMic");
        session.setRecording(true);

    }

    @Override
    public boolean isBroadcaster() {
        return session.isBroadcaster();
    }

    @Override
    public boolean isConnected() {
        return session.isConnected();
    }

    @Override
    public boolean isOW() {
        return session.isOW();
    }

    @Override
    public void leaveChannel() {
        // Only posts the event; connection state stays as it is until onConnectLost sets it false.
        CoreUtils.send(new LiveEvent.OnLeaveChannel());
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        L.infoFormat("LiveService", "muteAllRemoteAudioStreams %b", mute);
        session.setRemoteAudioMuted(mute);
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        L.infoFormat("LiveService", "muteLocalAudioStream %b", mute);
        session.setLocalAudioMuted(mute);
    }

    @Override
    public void muteRemoteAudioStream(long uid, boolean mute) {
        L.infoFormat("LiveService", "muteRemoteAudioStream %d %b", uid, mute);
        session.setRemoteUserMuted(uid, mute);
    }

    @Override
    public void onConnectLost() {
        L.info("LiveService", "onConnectLost");
        session.setConnected(false);
    }

    @Override
    public void renewToken(String token) {
        L.info("LiveService", "renewToken");
        session.setToken(token);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int startAccompany(String filePath, boolean loopback, boolean replace, int cycle) {
        // Sets the playing flag and returns 0 for any input.
        session.setPlaying(true);
        return 0;
    }

    @Override
    public void stopAccompany(int index) {
        // The index is not consulted, so any stop clears the one playing flag set by
        // startAccompany.
        session.setPlaying(false);
    }

    @Override
    public void switchRole(boolean broadcaster) {
        L.infoFormat("LiveService", "switchRole %b", broadcaster);
        session.setBroadcaster(broadcaster);
    }


    /**
     * Empty here, so calling it on this class does nothing.
     */
    public void init() {
    }
}
