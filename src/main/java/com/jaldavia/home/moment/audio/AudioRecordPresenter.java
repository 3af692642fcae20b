/*
 * Runs the voice-recording state machine behind IAudioRecordView; audioState is idle, recording,
 * recorded or previewing. record() moves the state on each tap, and startVoice gets a recorder
 * from the shared AudioPlayAndRecordManager. Recorder callbacks and player callbacks (this class
 * is the OnPlayListener) change the state, and updateViewForState maps each state to a view
 * method. The view must call init before recording and sends its seconds through syncTime.
 * recordSubmit uploads the file, and the @Subscribe handlers turn the upload result into an
 * OnChooseAudioResult event.
 */
package com.jaldavia.home.moment.audio;

import android.content.Context;
import android.util.Log;

import com.jaldavia.home.R;
import com.jaldavia.service.api.file.IFileService;
import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.bean.AudioBean;
import com.jaldavia.ui.mvp.BasePresenter;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.audio.AudioPlayAndRecordManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class AudioRecordPresenter extends BasePresenter<IAudioRecordView> implements OnPlayListener {

    /**
     * The four states: idle, recording, recorded with a file, and previewing that recording.
     */
    private static final int STATE_RECORD_NORMAL = 0;
    private static final int STATE_RECORD_RECORDING = 1;
    private static final int STATE_RECORD_SUCCESS = 2;
    private static final int STATE_RECORD_TESTING = 3;

    private int audioState = STATE_RECORD_NORMAL;
    private AudioPlayAndRecordManager audioManager;
    private AudioRecorder recorder;
    private IAudioRecordCallback onRecordCallback;
    private AudioPlayer audioPlayer;
    private File audioFile;
    private int audioDura;
    /**
     * mTime holds the seconds from the view's timer. It enforces the 5 second minimum in record()
     * and becomes the uploaded duration.
     */
    private long mTime;
    private String audioUrl;

    public AudioRecordPresenter() {
        super();
        onRecordCallback = new IAudioRecordCallback() {
            @Override
            public void onRecordCancel() {
                audioState = STATE_RECORD_NORMAL;
                updateViewForState(audioState);
            }

            @Override
            public void onRecordFail() {
                if (null == getView()) {
                    return;
                }
                // checkRecordPermission returns true only when the microphone check passes. The
                // too-short toast therefore appears only when permission is not the cause;
                // otherwise the view requests permission.
                if (getView().checkRecordPermission()) {
                    toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.record_error_time_too_sort));
                }
                audioState = STATE_RECORD_NORMAL;
                updateViewForState(audioState);
            }

            @Override
            public void onRecordReachedMaxTime(int i) {
                int duration = (int) Math.round(i / 1000.0);
                toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.record_error_time_too_long));
            }

            @Override
            public void onRecordReady() {
                Log.e(TAG, "onRecordReady");
            }

            @Override
            public void onRecordStart(File audioFile, RecordType audioType) {
                Log.e(TAG, "onRecordStart : " + audioFile.getPath() + "type: " + audioType.name());
            }

            @Override
            public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                // Whole seconds, rounded down; for example, 12800 ms gives 12.
                audioDura = (int) Math.floor(audioLength / 1000.0);
                // The qualifier is needed because the audioFile parameter shadows the field.
                AudioRecordPresenter.this.audioFile = audioFile;
                audioState = STATE_RECORD_SUCCESS;
                updateViewForState(audioState);
            }
        };
    }

    public void dispose() {
        // Runs while audioManager is still set, because stopPlayback skips the stop when the
        // manager is null.
        stopPlayback();
        if (recorder != null) {
            recorder = null;
        }
        if (null != onRecordCallback) {
            onRecordCallback = null;
        }
        if (null != audioPlayer) {
            audioPlayer.setOnPlayListener(null);
        }
        if (null != audioManager) {
            // stopRecord(true) cancels any recording in progress before the shared manager is
            // released.
            audioManager.stopRecord(true);
            audioManager.release();
            audioManager = null;
        }
    }

    public void init(Context context) {
        audioManager = AudioPlayAndRecordManager.getInstance();
        // This presenter is passed as the play listener, so onPrepared, onCompletion, onError and
        // onInterrupt arrive here.
        audioPlayer = audioManager.getAudioPlayer(context, null, this);
    }

    private void updateViewForState(int audioState) {
        if (null == getView()) {
            return;
        }
        if (audioState == STATE_RECORD_NORMAL) {
            getView().showIdleState();
            // Returning to idle also stops a running preview. The recorded state stops playback
            // before showing the completed screen.
            stopPlayback();
        } else if (audioState == STATE_RECORD_RECORDING) {
            getView().showRecordingState();
        } else if (audioState == STATE_RECORD_SUCCESS) {
            stopPlayback();
            getView().showRecordCompleteState();
        } else if (audioState == STATE_RECORD_TESTING) {
            getView().showPreviewState();
        }
    }

    private void stopPlayback() {
        if (null != audioManager && audioManager.isPlaying()) {
            audioManager.stopPlay();
        }
    }

    private void onPlaybackFinished() {
        if (null == getView()) {
            return;
        }
        // Completion, error and interruption all lead here: back to the recorded state, then the
        // view resets its timer text.
        audioState = STATE_RECORD_SUCCESS;
        updateViewForState(audioState);
        getView().onPlaybackCompleted();
    }

    private void onUploadFinished() {
        if (null == getView()) {
            return;
        }
        getView().dismissLoading();
    }

    private void togglePlayback() {
        if (!audioManager.isPlaying()) {
            // A preview plays only when the recorded file still exists on disk; without one,
            // nothing plays.
            if (null != audioFile && audioFile.exists()) {
                audioPlayer.setDataSource(audioFile.getPath());
                audioManager.play();
            }
        } else {
            audioManager.stopPlay();
        }
    }

    @Override
    public void onCompletion() {
        L.errorMessage("onCompletion.....................");
        onPlaybackFinished();
    }

    @Override
    public void onError(String error) {
        L.errorMessage("onError....................." + error);
        onPlaybackFinished();
    }

    @Override
    public void onInterrupt() {
        L.errorMessage("onInterrupt.....................");
        onPlaybackFinished();
    }

    @Override
    public void onPlaying(long l) {
        L.errorMessage("onPlaying....................." + l);
    }

    @Override
    public void onPrepared() {
        L.errorMessage("onPrepared.....................");
        if (null == getView()) {
            return;
        }
        getView().onPlayPrepared();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadAudioSuccess(HomeEvent.OnUploadAudioSuccess event) {
        L.errorMessage("voice url ->" + event.getAudioUrl());
        audioUrl = event.getAudioUrl();
        onUploadFinished();
        AudioBean audioBean = new AudioBean();
        audioBean.setUrl(event.getAudioUrl());
        audioBean.setOrigin(audioFile);
        // The duration sent with the result is mTime from the view's timer, not audioDura from the
        // recorder.
        audioBean.setDuration((int) mTime);
        CoreUtils.send(new HomeEvent.OnChooseAudioResult(audioBean));
        if (null != getView()) {
            getView().closeView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadAudioFailed(HomeEvent.OnUploadAudioFailed event) {
        toast(event.getErrorMessage());
        onUploadFinished();
    }

    /**
     * 同步录制时长
     */
    public void syncTime(long time) {
        // 试听状态下不更新录制时长
        if (audioState == STATE_RECORD_TESTING) {
            return;
        }
        mTime = time;
    }

    @NotNull
    public String parseTime(long seconds) {
        // Formats 0 to 58 as 00:SS and anything from 59 up as 01:00; for example, 7 gives 00:07,
        // 42 gives 00:42 and 59 gives 01:00.
        if (seconds < 10) {
            return "00:0" + seconds;
        } else if (seconds < 59) {
            return "00:" + seconds;
        } else {
            return "01:00";
        }
    }

    public void record() {
        if (audioState == STATE_RECORD_NORMAL) {
            startVoice();
        } else if (audioState == STATE_RECORD_RECORDING) {
            // Stopping before 5 timer seconds cancels the recording and shows the 5-to-60 hint;
            // otherwise stopRecord(false) keeps it. Neither branch updates the view here; the
            // recorder callbacks do that.
            if (mTime < 5) {
                toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.sort5_long60));
                audioState = STATE_RECORD_NORMAL;
                audioManager.stopRecord(true);
            } else {
                audioState = STATE_RECORD_SUCCESS;
                audioManager.stopRecord(false);
            }
        } else if (audioState == STATE_RECORD_SUCCESS) {
            // The state becomes previewing before playback is toggled, and the preview screen is
            // shown right after.
            audioState = STATE_RECORD_TESTING;
            togglePlayback();
            updateViewForState(audioState);
        } else if (audioState == STATE_RECORD_TESTING) {
            // Tapping during a preview goes back to the recorded state, and updateViewForState
            // then stops playback.
            audioState = STATE_RECORD_SUCCESS;
            updateViewForState(audioState);
        }
    }

    public void recordRestart() {
        audioState = STATE_RECORD_NORMAL;
        updateViewForState(audioState);
        // The recorder is destroyed and cleared so the next startVoice gets a new one from the
        // manager.
        if (recorder != null) {
            recorder.destroyAudioRecorder();
            recorder = null;
        }
    }

    public void stopRecord(boolean shouldCancel) {
        // The view calls this at 60 seconds with false, which keeps the recording instead of
        // cancelling it.
        audioManager.stopRecord(shouldCancel);
    }

    public void recordSubmit() {
        stopPlayback();
        // With no recorded file, only an error toast is shown; otherwise the spinner stays up
        // until one of the upload event handlers above dismisses it.
        if (audioFile != null) {
            if (null == getView()) {
                return;
            }
            getView().showLoading();
            final IFileService fileService = CoreManager.getCore(IFileService.class);
            fileService.uploadAudio(audioFile);
        } else {
            toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.record_error_data_error));
        }
    }

    public void startVoice() {
        if (null == getView()) {
            return;
        }
        if (audioState == STATE_RECORD_RECORDING) {
            toast(BasicConfig.INSTANCE.getAppContext().getString(R.string.recording));
        } else if (audioState == STATE_RECORD_NORMAL) {
            audioState = STATE_RECORD_RECORDING;
            updateViewForState(audioState);
            // The view's timer starts before startRecord, so mTime counts from this tap; an
            // existing recorder is reused.
            getView().onRecordStarted();
            if (null == recorder) {
                recorder = audioManager.getAudioRecorder(BasicConfig.INSTANCE.getAppContext(), onRecordCallback);
            }
            audioManager.startRecord();
        }
    }
}
