/*
 * Declares control of a live audio channel on top of IBaseCore. It covers microphone and remote
 * stream muting, role switching, volumes, background audio mixing, a last-mile network test, token
 * renewal and sound effects. The methods that return int report a mixing duration, a position or
 * the result of an accompaniment call.
 */
package com.jaldavia.service.api.live;

import com.jaldavia.service.api.live.agora.sound.SoundEffect;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.List;

public interface ILiveManager extends IBaseCore {
    /**
     * Quality codes are not ordered by value: BAD is 0 while EXCELLENT is 1 and POOR is 3, so
     * compare codes for equality, not with less or greater.
     */
    int AUDIO_NETWORK_QUALITY_EXCELLENT = 1;
    int AUDIO_NETWORK_QUALITY_GOOD = 2;
    int AUDIO_NETWORK_QUALITY_POOR = 3;
    int AUDIO_NETWORK_QUALITY_BAD = 0;

    /**
     * Channel codes are 0, 1 and 3; no constant uses 2.
     */
    int AUDIO_CHANNEL_DEFAULE = 0;
    int AUDIO_CHANNEL_AGORA = 1;
    int AUDIO_CHANNEL_TTT = 3;

    void onConnectLost();

    void changeRoomType(int roomType);

    void enableLastmileTest();

    void disableLastmileTest();

    void enableMic();

    void disableMic();

    void leaveChannel();

    void setAudioMixingPosition(int pos);

    int getAudioMixingDuration();

    int getAudioMixingCurrentPosition();

    void adjustRecordingSignalVolume(int recordingVolume);

    void adjustPlaybackSignalVolume(int playbackVolume);

    void adjustAudioMixingVolume(int audioMixingVolume);

    int startAccompany(String filePath,
                       boolean loopback,
                       boolean replace,
                       int cycle);

    int pauseAccompany();

    int resumeAccompany();

    void stopAccompany(int audioMixId);

    void switchRole(boolean broadcaster);

    void muteRemoteAudioStream(long uid, boolean mute);

    void renewToken(final String token);

    void muteAllRemoteAudioStreams(boolean b);

    void muteLocalAudioStream(boolean b);

    void enableInEarMonitoring(boolean v);

    boolean isBroadcaster();

    boolean isOW();

    boolean isConnected();

    void downloadSoundEffectData();

    List<SoundEffect> getSoundEffectList();

    void setSoundType(SoundEffect soundEffect);
}
