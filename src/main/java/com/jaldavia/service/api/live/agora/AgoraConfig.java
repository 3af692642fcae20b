/*
 * Process-wide holder of Agora audio engine settings, reached through instance(), which always
 * returns the one eagerly created object. The profile, scenario, both signal volumes and the AGC
 * flag have setters. The volume-report interval, its smoothing value and the PCM dump flag have
 * only getters, so they keep their initial values. Nothing in this class applies the settings to
 * an engine.
 */
package com.jaldavia.service.api.live.agora;

/**
 * 声网引擎的音频参数（一个进程一份）
 */
public class AgoraConfig {

    /**
     * The instance is created when the class loads, so instance() needs no locking and never
     * returns null.
     */
    private static final AgoraConfig INSTANCE = new AgoraConfig();

    // Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY
    private int audioProfile = 4;
    // Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT
    private int audioScenario = 1;
    private int recordingSignalVolume = 100;
    private int playSignalVolume = 100;
    // 说话音量回调的间隔(ms)与平滑系数
    private int playerVolumeNotifyInterval = 600;
    private int playerVolumeNotifyIndication = 3;
    private boolean enableAgc = true;
    private boolean enablePCMDump = false;

    public static AgoraConfig instance() {
        return INSTANCE;
    }

    public int getAudioProfile() {
        return audioProfile;
    }

    public void setAudioProfile(int audioProfile) {
        this.audioProfile = audioProfile;
    }

    public int getAudioScenario() {
        return audioScenario;
    }

    public void setAudioScenario(int audioScenario) {
        this.audioScenario = audioScenario;
    }

    public int getRecordingSignalVolume() {
        return recordingSignalVolume;
    }

    public void setRecordingSignalVolume(int recordingSignalVolume) {
        this.recordingSignalVolume = recordingSignalVolume;
    }

    public int getPlaySignalVolume() {
        return playSignalVolume;
    }

    public void setPlaySignalVolume(int playSignalVolume) {
        this.playSignalVolume = playSignalVolume;
    }

    public int getPlayerVolumeNotifyInterval() {
        return playerVolumeNotifyInterval;
    }

    public int getPlayerVolumeNotifyIndication() {
        return playerVolumeNotifyIndication;
    }

    public boolean isEnableAgc() {
        return enableAgc;
    }

    public void setEnableAgc(boolean enableAgc) {
        this.enableAgc = enableAgc;
    }

    public boolean isEnablePCMDump() {
        return enablePCMDump;
    }
}
