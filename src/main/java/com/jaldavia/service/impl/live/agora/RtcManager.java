/*
 * Drives the RtcEngine for a live session on top of LiveManager, keeping LiveSession in step with
 * what is pushed to the engine. init builds the engine once from the configured app id; if that
 * fails the engine stays null and nearly every public method turns into a no-op, a zero or -1
 * return, or a join failure. Joining applies audio parameters, mute state and client role before
 * calling joinChannel, and RtcEventHandler posts results back to handleJoinSuccess, onRoleChanged
 * and notifyJoinChannelFail. Mute state lives in the session so resetMuteState can reapply it
 * after a join or a role change.
 */
package com.jaldavia.service.impl.live.agora;

import android.text.TextUtils;

import com.jaldavia.core.BellsCore;
import com.jaldavia.service.api.live.LiveEvent;
import com.jaldavia.service.api.live.agora.AgoraConfig;
import com.jaldavia.service.api.live.agora.sound.SoundEffect;
import com.jaldavia.service.impl.live.LiveManager;
import com.jaldavia.service.impl.live.LiveSession;
import com.jaldavia.service.impl.live.constant.ConstantBase;
import com.jaldavia.service.impl.live.constant.RctConfig;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;

import io.agora.rtc.RtcEngine;

import java.util.List;
import java.util.Map;

public class RtcManager extends LiveManager {

    private RtcEngine engine;
    private ConstantBase config;
    /**
     * Applies the role stored in the session only when it is 1 (broadcaster, as set by
     * setClientRole), then reapplies mutes; any other stored role is left alone. leaveChannel
     * cancels it if it is still pending.
     */
    private final Runnable roleRunnable = new Runnable() {
        @Override
        public void run() {
            L.infoFormat("LiveService", "real setClientRole %d:%s", session.getClientRole(), session.getToken());
            if (session.getClientRole() == 1) {
                engine.setClientRole(session.getClientRole());
                resetMuteState();
            }
        }
    };

    public RtcManager(LiveSession session) {
        super(session);
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        if (engine != null) {
            super.adjustAudioMixingVolume(volume);
            this.engine.adjustAudioMixingVolume(volume);
        }
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        if (engine != null) {
            super.adjustPlaybackSignalVolume(volume);
            this.engine.adjustPlaybackSignalVolume(volume);
        }
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        if (engine == null) {
            L.warn("LiveService", "mRtcEngine == null");
        } else {
            super.adjustRecordingSignalVolume(volume);
            this.engine.adjustRecordingSignalVolume(volume);
        }
    }

    @Override
    public void init() {
        super.init();
        L.info("LiveService", "RtcManager init");
        // The config is created lazily on the first init and kept for later calls.
        if (this.config == null) {
            this.config = new RctConfig();
        }
        String appId = this.config.getAppId();
        // Failures, including the RuntimeException for an empty app id, are only logged, leaving
        // engine null. The value 2 reaches configEngine only as a logged videoProfile.
        try {
            configEngine(appId, this.session.isBroadcaster(), 2);
        } catch (Exception e) {
            e.printStackTrace();
            L.errorFormat("LiveService", "RtcManager init exception : %s ", e.getMessage());
        }

    }

    @Override
    public void notifyJoinChannelStart() {
        super.notifyJoinChannelStart();
        L.info("LiveService", "joinChannel begin.");
        // Without an engine the join fails immediately with code -1, which also clears the
        // session's connected and joined flags.
        if (this.engine == null) {
            L.warn("LiveService", "mRtcEngine == null");
            notifyJoinChannelFail(-1);
            return;
        }
        doJoinChannel(this.session.getToken(), this.session.getUserAccount());
    }

    private void applyChannel(String str) {

    }

    @Override
    public void changeRoomType(int roomType) {
        if (this.engine == null) {
            return;
        }
        int profile;
        // Example: roomType 0 selects profile 3 and any other value, such as 2, selects 5; the
        // profile, not the room type, is what the superclass receives.
        if (roomType == 0) {
            profile = 3;
        } else {
            profile = 5;
        }
        super.changeRoomType(profile);
        this.engine.setAudioProfile(profile, 1);
    }

    @Override
    public void downloadSoundEffectData() {
    }

    @Override
    public void notifyJoinChannelFail(int err) {
        super.notifyJoinChannelFail(err);
        L.infoFormat("LiveService", "onJoinChannelFail code: %d", err);
        // Both flags are cleared so the session reads as not joined after any failure, whether it
        // came from the engine or from a missing engine.
        this.session.setConnected(false);
        this.session.setJoinedChannel(false);
    }

    @Override
    public void disableLastmileTest() {
        if (this.engine != null) {
            this.engine.disableLastmileTest();
        }
    }

    @Override
    public void disableMic() {
        if (this.engine == null) {
            L.info("LiveService", "disableMic mRtcEngine is null.");
            return;
        }
        super.disableMic();
        this.engine.enableLocalAudio(false);
    }

    @Override
    public void enableInEarMonitoring(boolean enable) {
        if (this.engine != null) {
            super.enableInEarMonitoring(enable);
            this.engine.enableInEarMonitoring(enable);
        }
    }

    @Override
    public void enableLastmileTest() {
        if (this.engine != null) {
            this.engine.enableLastmileTest();
        }
    }

    @Override
    public void enableMic() {
        if (this.engine == null) {
            L.info("LiveService", "enableMic mRtcEngine is null.");
            return;
        }
        super.enableMic();
        this.engine.enableLocalAudio(true);
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        if (engine != null) {
            return this.engine.getAudioMixingCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getAudioMixingDuration() {
        if (engine != null) {
            return this.engine.getAudioMixingDuration();
        }
        return 0;
    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        return this.session.getSoundEffects();
    }

    @Override
    public void setSoundType(SoundEffect item) {

    }

    private void disableInEarMonitoring() {
        this.engine.enableInEarMonitoring(false);
    }

    private void disableNoiseSuppression() {
        this.engine.setParameters("{\"che.audio.enable.ns\":false}");
    }

    /**
     * Called only after notifyJoinChannelStart has checked that engine is non-null. Parameters,
     * volume indication, role and audio profile are all set before joinChannel; the session uid is
     * narrowed to int, the inverse of RtcEventHandler's unsigned view.
     */
    private void doJoinChannel(String token, String userAccount) {
        L.infoFormat("LiveService", "doJoinChannel broadcaster:%b,profile:%d,scenario:%d,recordVolume:%d",session.isBroadcaster(), AgoraConfig.instance().getAudioProfile(), AgoraConfig.instance().getAudioScenario(),AgoraConfig.instance().getRecordingSignalVolume());

        applyChannel(userAccount);
        resetMuteState();
        enableAgc(AgoraConfig.instance().isEnableAgc());
        enablePcmDump(AgoraConfig.instance().isEnablePCMDump());
        disableNoiseSuppression();
        setCodecBitrate();

        // Goes through this class's override, so LiveManager also records the volume.
        adjustPlaybackSignalVolume(100);

        int interval = AgoraConfig.instance().getPlayerVolumeNotifyInterval();
        int indication = AgoraConfig.instance().getPlayerVolumeNotifyIndication();
        L.debugFormat("LiveService", "doJoinChannel interval: %d, indication: %d", interval, indication);
        // Volume reports produced here reach RtcEventHandler.onAudioVolumeIndication at the
        // configured interval.
        this.engine.enableAudioVolumeIndication(interval, indication, true);
        setClientRole(this.session.isBroadcaster(), true);
        this.engine.setDefaultAudioRoutetoSpeakerphone(true);
        this.engine.setAudioProfile(AgoraConfig.instance().getAudioProfile(), AgoraConfig.instance().getAudioScenario());
        this.engine.joinChannel(token, this.session.getChannelName(), "SampleLive", (int) this.session.getUid());
    }

    private void enableAgc(boolean agc) {
        L.infoFormat("LiveService", "enableAGC %b", agc);
        // Builds a JSON parameter string whose che.audio.enable.agc value is the literal true or
        // false.
        this.engine.setParameters(String.format("{\"che.audio.enable.agc\":%s}", (agc ? "true" : "false")));
    }

    private void setCodecBitrate() {
        this.engine.setParameters("{\"che.audio.codec.bitrate\":128000}");
    }

    private void enablePcmDump(boolean dump) {
        if (dump) {
            this.engine.setParameters("{\"che.audio.start_debug_recording\":\"NoName\"}");
        }
    }




    /**
     * Synchronized and guarded by the null check, so the engine is created at most once per
     * manager; later calls do nothing, even with a different app id. An empty or null app id
     * throws and leaves engine null. The RtcEventHandler created here shares this manager and its
     * session.
     */
    public synchronized void configEngine(String appId, boolean broadcaster,
                                          int videoProfile) throws Exception {
        if (engine == null) {
            if (!TextUtils.isEmpty(appId)) {
                engine = RtcEngine.create(BellsCore.context, appId, new RtcEventHandler(this, session));
                engine.setChannelProfile(1);
                AgoraConfig.instance().getRecordingSignalVolume();
                int playVolume = AgoraConfig.instance().getPlaySignalVolume();
                engine.adjustAudioMixingVolume(playVolume);
                L.infoFormat("LiveService", "version:%s configEngine %b %d", RtcConstant.SDK_VERSION, broadcaster, videoProfile);
            } else {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }
        }
    }


    @Override
    public void leaveChannel() {
        L.info("LiveService", "leaveChannel");
        if (this.engine != null) {
            super.leaveChannel();
            // Any pending roleRunnable is cancelled before demoting to audience, so a queued role
            // change cannot re-promote the user after leaving; both steps are skipped when no
            // handler exists.
            if (this.handler != null) {
                this.handler.removeCallbacks(this.roleRunnable);
                setClientRole(false, false);
            }
            disableInEarMonitoring();
            this.engine.leaveChannel();
        }
    }


    @Override
    public void muteAllRemoteAudioStreams(boolean muteAllRemoteAudioStreams) {
        if (this.engine != null) {
            super.muteAllRemoteAudioStreams(muteAllRemoteAudioStreams);
            this.engine.muteAllRemoteAudioStreams(muteAllRemoteAudioStreams);
        }
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        if (this.engine != null) {
            super.muteLocalAudioStream(mute);
            this.engine.muteLocalAudioStream(mute);
        }
    }

    @Override
    public void muteRemoteAudioStream(long uid, boolean mute) {
        // While all remote audio is muted, requests to unmute one user are ignored, keeping the
        // global mute in force; mute requests still pass.
        if (this.session != null && this.session.isRemoteAudioMuted() && !mute) {
            return;
        }
        if (this.engine != null) {
            super.muteRemoteAudioStream(uid, mute);
            // The long uid is narrowed to int: 4294967295 becomes -1, matching the engine's signed
            // uid.
            this.engine.muteRemoteAudioStream((int) uid, mute);
        }
    }

    @Override
    public void onConnectLost() {
        super.onConnectLost();
        L.info("LiveService", "onConnectLost");
    }

    @Override
    public int pauseAccompany() {
        return this.engine == null ? 0 : this.engine.pauseAudioMixing();
    }

    /**
     * Writes the role to the session first (broadcaster 1, otherwise 2), then pushes the session's
     * value to the engine, so session and engine agree.
     */
    private void setClientRole(boolean isBroadcaster, boolean forced) {
        if (this.engine != null) {
            this.session.setBroadcaster(isBroadcaster);
            this.session.setClientRole(isBroadcaster ? 1 : 2);
            L.infoFormat("LiveService", "setClientRole isBroadcaster:%b", isBroadcaster);
            this.engine.setClientRole(this.session.getClientRole());

        }
    }

    /**
     * Runs on the handler thread from RtcEventHandler; only the mute state is reapplied here, and
     * the roles themselves are only logged by the event handler.
     */
    public void onRoleChanged(int oldRole, int newRole) {
        if (this.engine == null) {
            L.warn("LiveService","mRtcEngine == null");
        } else {
            resetMuteState();
        }
    }

    /**
     * Runs on the handler thread for both first joins and rejoins. The session's broadcaster flag
     * is pushed again as the role. The join callback fires once and is cleared only when the
     * joined channel matches the session's channel name; on a mismatch it is kept and a warning is
     * logged.
     */
    public void handleJoinSuccess(String channelId, boolean rejoin) {
        L.infoFormat("LiveService", "onJoinChannelSuccess  channelId %s,rejoin:%b ", channelId,rejoin);
        this.session.setConnected(true);
        this.session.setJoinedChannel(true);

        CoreUtils.send(new LiveEvent.OnJoinChannelSuccess());

        switchRole(this.session.isBroadcaster());
        if (this.session.getJoinCallback() != null) {
            if (this.session.getChannelName().equals(channelId)) {
                this.session.getJoinCallback().onJoinSuccess();
                this.session.setJoinCallback(null);
                return;
            }
            L.warnFormat("LiveService", "channelId not equip %s-%s", this.session.getChannelName(), channelId);
        }
    }

    @Override
    public void renewToken(String token) {
        if (this.engine == null) {
            L.warn("LiveService","mRtcEngine == null");
        } else {
            super.renewToken(token);
            this.engine.renewToken(token);
        }
    }

    @Override
    public int resumeAccompany() {
        return this.engine == null ? 0 : this.engine.resumeAudioMixing();
    }

    @Override
    public void setAudioMixingPosition(int pos) {
        if(this.engine!=null){
            this.engine.setAudioMixingPosition(pos);
        }
    }

    @Override
    public int startAccompany(String filePath, boolean loopback, boolean replace, int cycle) {
        // Returns -1 without an engine, otherwise the engine's own return code; pause and resume
        // instead return 0 when the engine is missing.
        if (this.engine == null) {
            L.warn("LiveService","startClientAccompany, you is not a broadcaster");
            return -1;
        }

        super.startAccompany(filePath, loopback, replace, cycle);
        return this.engine.startAudioMixing(filePath, loopback, replace, cycle);
    }

    @Override
    public void stopAccompany(int result) {
        if (this.engine != null) {
            super.stopAccompany(result);
            this.engine.stopAudioMixing();
        }
    }

    @Override
    public void switchRole(boolean isBroadcaster) {
        if (this.engine != null) {
            setClientRole(isBroadcaster, false);
        }
    }

    /**
     * Applies the global remote mute first, then each per-user entry with its uid narrowed to int,
     * so users muted individually stay muted after a global unmute is pushed.
     */
    private void resetMuteState() {
        if (this.engine != null) {
            L.infoFormat("LiveService", "resetMuteState mute localAudio:%b,remoteAudio:%b",this.session.isLocalAudioMuted(), this.session.isRemoteAudioMuted());
            this.engine.muteAllRemoteAudioStreams(session.isRemoteAudioMuted());
            for (Map.Entry<Long, Boolean> item : this.session.getRemoteMuteStates().entrySet()) {
                long key = item.getKey();
                this.engine.muteRemoteAudioStream((int) key, item.getValue().booleanValue());
            }
        }
    }

    public void onTokenExpiring() {
    }
}
