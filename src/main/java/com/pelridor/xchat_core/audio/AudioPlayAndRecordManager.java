/*
 * Holds one shared AudioPlayer and one AudioRecorder for the whole process behind a lazily created
 * singleton. Callers first obtain the player or recorder through the getters, which bind the file
 * path, listener or callback. They then drive them through play/stopPlay and
 * startRecord/stopRecord, which do nothing while the matching object has not been created yet.
 * release stops playback, detaches the listener and destroys the recorder, so the next getter call
 * builds fresh objects.
 */
package com.pelridor.xchat_core.audio;

import android.content.Context;
import android.media.AudioManager;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

/**
 * 语音的录制与播放（同一时间只有一个播放器、一个录音器）
 */
public class AudioPlayAndRecordManager {

    /**
     * 最长录音时长（秒）
     */
    private static final int MAX_RECORD_DURATION = 60;

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance, not a half-built one.
     */
    private static volatile AudioPlayAndRecordManager instance;

    private AudioPlayer audioPlayer;
    private AudioRecorder audioRecorder;

    private AudioPlayAndRecordManager() {
    }

    public static AudioPlayAndRecordManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayAndRecordManager.class) {
                if (instance == null) {
                    instance = new AudioPlayAndRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reuses the existing player: the data source is swapped only when filePath is non-null, while
     * the listener is always replaced. Passing null therefore keeps the previous file, for example
     * to replay it with a new listener.
     */
    public AudioPlayer getAudioPlayer(Context context, String filePath, OnPlayListener onPlayListener) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(context, filePath, onPlayListener);
        } else {
            if (filePath != null) {
                audioPlayer.setDataSource(filePath);
            }
            audioPlayer.setOnPlayListener(onPlayListener);
        }
        return audioPlayer;
    }

    /**
     * Destroys any previous recorder before building a new AAC recorder capped at
     * MAX_RECORD_DURATION seconds, so at most one recorder exists and the old callback is dropped.
     */
    public AudioRecorder getAudioRecorder(Context context, IAudioRecordCallback callback) {
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
        audioRecorder = new AudioRecorder(context, RecordType.AAC, MAX_RECORD_DURATION, callback);
        return audioRecorder;
    }

    public void play() {
        if (audioPlayer != null) {
            audioPlayer.start(AudioManager.STREAM_MUSIC);
        }
    }

    public void stopPlay() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    public boolean isPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    public void startRecord() {
        if (audioRecorder != null) {
            audioRecorder.startRecord();
        }
    }

    /**
     * @param cancel true 放弃本次录音
     */
    public void stopRecord(boolean cancel) {
        // completeRecord is called only while a recording is running, so a stop with nothing being
        // recorded is ignored.
        if (audioRecorder != null && audioRecorder.isRecording()) {
            audioRecorder.completeRecord(cancel);
        }
    }

    public void release() {
        stopPlay();
        if (audioPlayer != null) {
            // Clearing the listener before dropping the reference means the released player no
            // longer holds the caller's listener.
            audioPlayer.setOnPlayListener(null);
            audioPlayer = null;
        }
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
            audioRecorder = null;
        }
    }
}
