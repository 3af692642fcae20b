// Stand-in for NetEase NIM SDK AudioRecorder (NIM basesdk is native and too old here): records with android.media.MediaRecorder into the cache folder.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class AudioRecorder {
    private static final int DEFAULT_MAX_DURATION = 120;

    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean recording;

    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recording && callback != null) {
                callback.onRecordReachedMaxTime(maxDuration);
            }
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType == null ? RecordType.AAC : recordType;
        this.maxDuration = maxDuration > 0 ? maxDuration : DEFAULT_MAX_DURATION;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        if (callback != null) {
            callback.onRecordReady();
        }
        File dir = new File(context.getCacheDir(), "nim_audio");
        dir.mkdirs();
        audioFile = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        MediaRecorder mr = new MediaRecorder();
        recorder = mr;
        try {
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (recordType == RecordType.AMR) {
                mr.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                mr.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            audioFile.createNewFile();
            mr.setOutputFile(audioFile.getPath());
            mr.prepare();
            mr.start();
        } catch (Exception e) {
            releaseRecorder();
            audioFile.delete();
            if (callback != null) {
                callback.onRecordFail();
            }
            return;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
        if (callback != null) {
            callback.onRecordStart(audioFile, recordType);
        }
    }

    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(maxTimeReached);
        long length = System.currentTimeMillis() - startTime;
        boolean stopped = releaseRecorder();
        if (cancel) {
            audioFile.delete();
            if (callback != null) {
                callback.onRecordCancel();
            }
        } else if (!stopped) {
            audioFile.delete();
            if (callback != null) {
                callback.onRecordFail();
            }
        } else if (callback != null) {
            callback.onRecordSuccess(audioFile, length, recordType);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public int getCurrentRecordMaxAmplitude() {
        if (recorder != null && recording) {
            try {
                return recorder.getMaxAmplitude();
            } catch (IllegalStateException ignored) {
            }
        }
        return 0;
    }

    public void destroyAudioRecorder() {
        if (recording) {
            completeRecord(true);
        }
        handler.removeCallbacks(maxTimeReached);
        callback = null;
    }

    private boolean releaseRecorder() {
        MediaRecorder mr = recorder;
        recorder = null;
        boolean ok = true;
        if (mr != null) {
            try {
                mr.stop();
            } catch (RuntimeException e) {
                ok = false;
            }
            mr.release();
        }
        return ok;
    }
}
