// Stand-in for Agora RTC SDK 3.x RtcEngine (native voice engine cannot run here): an in-process engine whose calls succeed and report to the handler.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RtcEngine {
    private static final String VERSION = "3.4.0-standin";

    // connection states and reasons as the SDK reports them
    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    private static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;
    // audio mixing states and reasons
    private static final int AUDIO_MIXING_STATE_PLAYING = 710;
    private static final int AUDIO_MIXING_STATE_PAUSED = 711;
    private static final int AUDIO_MIXING_STATE_STOPPED = 713;
    private static final int AUDIO_MIXING_REASON_STARTED_BY_USER = 720;
    private static final int AUDIO_MIXING_REASON_PAUSED_BY_USER = 725;
    private static final int AUDIO_MIXING_REASON_STOPPED_BY_USER = 724;

    private final Context context;
    private final String appId;
    private final IRtcEngineEventHandler handler;

    private String channel;
    private int uid;
    private long joinTime;
    private int channelProfile;
    private int clientRole = 2;
    private int audioProfile;
    private int audioScenario;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean allRemoteMuted;
    private final Map<Integer, Boolean> remoteMuted = new HashMap<>();
    private final Map<String, String> parameters = new HashMap<>();
    private int audioMixingVolume = 100;
    private int playbackVolume = 100;
    private int recordingVolume = 100;
    private boolean inEarMonitoring;
    private boolean speakerphoneDefault;
    private boolean lastmileTest;
    private int volumeIndicationInterval;
    private String token;
    private Timer volumeTimer;

    private String mixingFile;
    private int mixingPosition;
    private long mixingResumedAt;
    private int mixingState = AUDIO_MIXING_STATE_STOPPED;

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        RtcEngine engine = new RtcEngine(context, appId, handler);
        if (handler != null) {
            handler.onMediaEngineLoadSuccess();
        }
        return engine;
    }

    public static String getSdkVersion() {
        return VERSION;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        int old = clientRole;
        clientRole = role;
        if (channel != null && old != role && handler != null) {
            handler.onClientRoleChanged(old, role);
        }
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public int setParameters(String parameters) {
        if (parameters == null) {
            return -2;
        }
        this.parameters.put(parameters, parameters);
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        this.token = token;
        // Joining the same channel again counts as a rejoin here. The SDK instead rejects
        // joinChannel while already in a channel, and sends onRejoinChannelSuccess only after a
        // dropped connection comes back.
        boolean rejoin = channelName.equals(channel);
        channel = channelName;
        uid = optionalUid;
        joinTime = System.currentTimeMillis();
        if (volumeTimer == null && volumeIndicationInterval > 0) {
            volumeTimer = new Timer("agora-volume", true);
            volumeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    reportVolumes();
                }
            }, volumeIndicationInterval, volumeIndicationInterval);
        }
        // Callbacks run at once on the calling thread, with an elapsed time of 0 and no token
        // check, whereas the SDK reports join results later from its own thread.
        if (handler != null) {
            handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS);
            if (rejoin) {
                handler.onRejoinChannelSuccess(channelName, optionalUid, 0);
            } else {
                handler.onJoinChannelSuccess(channelName, optionalUid, 0);
            }
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinTime) / 1000);
        stats.users = 1;
        channel = null;
        if (volumeTimer != null) {
            volumeTimer.cancel();
            volumeTimer = null;
        }
        stopAudioMixing();
        if (handler != null) {
            handler.onLeaveChannel(stats);
            handler.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL);
        }
        return 0;
    }

    public int renewToken(String token) {
        this.token = token;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        remoteMuted.put(uid, muted);
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        audioMixingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return 0;
    }

    public int enableLastmileTest() {
        lastmileTest = true;
        return 0;
    }

    public int disableLastmileTest() {
        lastmileTest = false;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        // The interval is only read when joining, so a call made while already in a channel has no
        // effect until the next join; in the SDK it applies at once.
        volumeIndicationInterval = interval;
        return 0;
    }

    /**
     * Each volume interval while in a channel: the local speaker (uid 0) at the level it records, when it is a
     * broadcaster with its audio on (there is no microphone here, so the level is the recording volume set).
     */
    private void reportVolumes() {
        if (channel == null || handler == null) {
            return;
        }
        if (clientRole == 1 && localAudioEnabled && !localAudioMuted) {
            IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
            // With the default recording volume of 100 this gives 100*255/400 = 63; a recording
            // volume of 400 reaches the cap of 255.
            local.volume = Math.min(255, recordingVolume * 255 / 400);
            handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, local.volume);
        }
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphoneDefault = defaultToSpeaker;
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (filePath == null || filePath.isEmpty()) {
            return -2;
        }
        mixingFile = filePath;
        mixingPosition = 0;
        mixingResumedAt = SystemClock.elapsedRealtime();
        setMixingState(AUDIO_MIXING_STATE_PLAYING, AUDIO_MIXING_REASON_STARTED_BY_USER);
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingFile != null) {
            mixingFile = null;
            mixingPosition = 0;
            setMixingState(AUDIO_MIXING_STATE_STOPPED, AUDIO_MIXING_REASON_STOPPED_BY_USER);
        }
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingFile == null) {
            return -3;
        }
        mixingPosition = getAudioMixingCurrentPosition();
        setMixingState(AUDIO_MIXING_STATE_PAUSED, AUDIO_MIXING_REASON_PAUSED_BY_USER);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingFile == null) {
            return -3;
        }
        mixingResumedAt = SystemClock.elapsedRealtime();
        // No onAudioMixingStateChanged is sent on resume, unlike the SDK, which reports the
        // playing state again.
        mixingState = AUDIO_MIXING_STATE_PLAYING;
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        if (mixingFile == null) {
            return -3;
        }
        mixingPosition = pos;
        mixingResumedAt = SystemClock.elapsedRealtime();
        return 0;
    }

    /** Nothing is decoded here: the position is the time the mixing has been playing. */
    public int getAudioMixingCurrentPosition() {
        if (mixingFile == null) {
            return 0;
        }
        long position = mixingPosition;
        if (mixingState == AUDIO_MIXING_STATE_PLAYING) {
            position += SystemClock.elapsedRealtime() - mixingResumedAt;
        }
        int duration = getAudioMixingDuration();
        // Playback never ends here: the position stops at the duration and no finished state is
        // reported, while the SDK stops or loops the file and reports that.
        return (int) (duration > 0 ? Math.min(position, duration) : position);
    }

    /** The length of the mixed file as its metadata gives it, 0 if unknown. */
    public int getAudioMixingDuration() {
        if (mixingFile == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mixingFile);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void setMixingState(int state, int reason) {
        mixingState = state;
        if (handler != null) {
            handler.onAudioMixingStateChanged(state, reason);
        }
    }
}
