/*
 * Bottom-anchored dialog for recording a short voice clip, acting as the view half of
 * AudioRecordPresenter. Clicks are forwarded to the presenter, and the presenter drives the screen
 * by calling the show*State methods. A Chronometer tick counts elapsed seconds, reports them back
 * through syncTime and asks the presenter to stop at 60 seconds. totalSeconds holds -1 until a
 * recording completes, and is then kept as the length shown during previews. onStop, cancel,
 * dismiss and the close button all dispose the presenter and remove the listeners.
 */
package com.jaldavia.home.moment.audio;

import android.Manifest;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.netease.nim.uikit.ContextUnWrap;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 语音朋友圈，录音对话框
 */
public class AudioRecordDialog extends MVPBaseDialog<IAudioRecordView, AudioRecordPresenter> implements
        IAudioRecordView, Chronometer.OnChronometerTickListener {

    /**
     * 共同部分
     */
    @BindView(R2.id.gp_record_time_total)
    Group mGpRecordTimeTotal;
    @BindView(R2.id.tv_record_time_current)
    Chronometer mTvRecordTimeCurrent;
    @BindView(R2.id.tv_record_time_total)
    TextView mTvRecordTimeTotal;

    /**
     * 待录制部分
     */
    @BindView(R2.id.tv_record_hint)
    TextView mTvRecordHint;

    /**
     * 已录制部分
     */
    @BindView(R2.id.gp_record_restart)
    Group mGpRecordRestart;
    @BindView(R2.id.gp_record_submit)
    Group mGpRecordSubmit;
    @BindView(R2.id.iv_record_restart)
    ImageView mIvRecordRestart;
    @BindView(R2.id.iv_record_submit)
    ImageView mIvRecordSubmit;

    @BindView(R2.id.svga_record)
    SVGAImageView mSvgaRecord;

    @BindView(R2.id.tv_record_state)
    TextView mTvRecordState;

    /**
     * 总时长
     */
    private long totalSeconds = -1;
    /**
     * 已录制时长
     */
    private long elapsedSeconds = -1;

    /**
     * Created on first use by getDialogManager and used for the upload progress spinner; touching
     * outside the spinner does not close it.
     */
    private DialogManager dialogManager;

    /**
     * 标记当前动画是否正在加载\播放
     */
    private boolean svgaLoading;


    public AudioRecordDialog(@NonNull Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {
        initAudioManager();
    }

    private void initAudioManager() {
        presenter.init(BasicConfig.INSTANCE.getAppContext());
    }

    /**
     * 加载对话框
     */
    private DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getContext());
            dialogManager.setCanceledOnTouchOutside(false);
        }
        return dialogManager;
    }

    /**
     * 播放录制动画
     */
    private void playRecordingAnimation() {
        // svgaLoading stops a second decode of the asset while one is loading or playing.
        // onComplete leaves it set, so it stays true through playback until
        // stopRecordingAnimation, onError or a thrown exception clears it.
        if (!svgaLoading) {
            svgaLoading = true;
            SVGAParser parser = new SVGAParser(getContext());
            try {
                parser.decodeFromAssets("home_voice_recording.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        L.errorMessage("start voice svga");
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mSvgaRecord.setImageDrawable(drawable);
                        mSvgaRecord.startAnimation();
                    }

                    @Override
                    public void onError() {
                        svgaLoading = false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                svgaLoading = false;
            }

        }
    }

    /**
     * 移除所有监听
     */
    private void clearListeners() {
        // dispose stops playback and recording and sets the presenter's audio manager to null, so
        // init must run again before the presenter can record.
        presenter.dispose();
        if (null != mTvRecordTimeCurrent) {
            mTvRecordTimeCurrent.setOnChronometerTickListener(null);
        }
        setOnCancelListener(null);
        setOnDismissListener(null);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_dialog_audio_record;
    }

    @Override
    @NonNull
    protected AudioRecordPresenter createPresenter() {
        return new AudioRecordPresenter();
    }

    /**
     * 检测录音权限
     */
    public boolean isRecordAvailable() {
        try {
            // Checks the microphone by starting a real 22050 Hz mono 16-bit AudioRecord. If it
            // reports the stopped state, or construction or start throws, recording counts as
            // unavailable.
            int recordBufferSize = AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufferSize);
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                return false;
            }
            audioRecord.release();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void requestRecordPermission() {
        // The result is delivered to the unwrapped Activity with request code 1, not to this
        // dialog.
        ActivityCompat.requestPermissions(ContextUnWrap.unwrap(getContext()), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
    }

    /**
     * --------------------------- dialog生命周期 ---------------------------
     */

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start: the window sits at the bottom edge, spans the full width and
        // wraps its content height.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
            lp.gravity = Gravity.BOTTOM; //底部显示
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度铺满
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // clearListeners can run several times in one close (onStop, cancel, dismiss, onClose).
        // dispose checks each resource for null, so a repeat call does not touch a manager that
        // was already released.
        clearListeners();
    }

    @Override
    public void cancel() {
        super.cancel();
        clearListeners();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        clearListeners();
    }

    @Override
    public void onRecordStarted() {
        startTimer();
    }

    /**
     * 试听播放结束
     */
    @Override
    public void onPlaybackCompleted() {
        stopRecordingAnimation();
        // After a preview ends, the current-time text shows the full recorded length; for example,
        // 12 seconds shows 00:12.
        mTvRecordTimeCurrent.setText(presenter.parseTime(totalSeconds));
    }

    /**
     * 开启计时器
     */
    private void startTimer() {
        mTvRecordTimeCurrent.setFormat("");
        // elapsedSeconds -2 marks the coming tick as the first. With base -1, that tick sets
        // elapsedSeconds to -1 and is skipped. The second tick reports 0 (00:00) and the third
        // reports 1, so counting starts one tick after start().
        elapsedSeconds = -2;
        mTvRecordTimeCurrent.setOnChronometerTickListener(this);
        mTvRecordTimeCurrent.setBase(-1);
        mTvRecordTimeCurrent.start();
    }

    private void stopRecordingAnimation() {
        mSvgaRecord.stopAnimation();
        svgaLoading = false;
    }


    /**
     * --------------------------- 接口实现 ---------------------------
     */

    @Override
    public boolean checkRecordPermission() {
        // The presenter calls this after a record failure. When the microphone check fails, it
        // asks for permission and returns false, so the presenter does not show its too-short
        // toast.
        if (!isRecordAvailable()) {
            requestRecordPermission();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showLoading() {
        getDialogManager().showProgress(getContext(), getContext().getString(R.string.waiting_text));
    }

    @Override
    public void dismissLoading() {
        getDialogManager().dismiss();
    }

    @Override
    public void onPlayPrepared() {
        startTimer();
        playRecordingAnimation();
    }

    @Override
    public void closeView() {
        dismiss();
    }

    /**
     * 闲置状态
     */
    @Override
    public void showIdleState() {
        // Setting totalSeconds back to -1 lets the next completed recording capture its own
        // length.
        totalSeconds = -1;
        elapsedSeconds = 0;
        mTvRecordHint.setText(getContext().getString(R.string.click_start_recording));
        mTvRecordState.setText(getContext().getString(R.string.sort5_long60));
        mTvRecordTimeCurrent.setText("00:00");
        mTvRecordTimeTotal.setText("00:00");
        stopRecordingAnimation();
        mGpRecordRestart.setVisibility(View.GONE);
        mGpRecordSubmit.setVisibility(View.GONE);
        mTvRecordTimeTotal.setVisibility(View.GONE);
        mSvgaRecord.setImageResource(R.drawable.home_record_normal);
        mTvRecordTimeCurrent.stop();
    }

    /**
     * 预览状态
     */
    @Override
    public void showPreviewState() {
        mTvRecordHint.setText(getContext().getString(R.string.click_stop_hear));
        // Without this, a length of -1 would pass through parseTime's first branch and show
        // 00:0-1.
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        mTvRecordTimeTotal.setText(presenter.parseTime(totalSeconds));
        mTvRecordTimeCurrent.setText("00:00");
        mGpRecordTimeTotal.setVisibility(View.VISIBLE);
        mGpRecordRestart.setVisibility(View.GONE);
        mGpRecordSubmit.setVisibility(View.GONE);
    }

    /**
     * 录制状态
     */
    @Override
    public void showRecordingState() {
        mTvRecordHint.setText(getContext().getString(R.string.click_stop_recording));
        mGpRecordRestart.setVisibility(View.GONE);
        mGpRecordRestart.setVisibility(View.GONE);
        playRecordingAnimation();
    }

    /**
     * 录制完成
     */
    @Override
    public void showRecordCompleteState() {
        // The length is captured only on the first completion after idle. A preview restarts the
        // timer and also ends in this state, and its count must not replace the recorded length.
        if (totalSeconds == -1) {
            totalSeconds = elapsedSeconds;
        }
        stopRecordingAnimation();
        // Stops the timer so no more ticks push seconds into the presenter or trigger the 60
        // second stop.
        mTvRecordTimeCurrent.stop();
        mTvRecordHint.setText(getContext().getString(R.string.click_start_hear));
        mTvRecordState.setText(getContext().getString(R.string.record_finish));
        mGpRecordTimeTotal.setVisibility(View.GONE);
        mGpRecordRestart.setVisibility(View.VISIBLE);
        mGpRecordSubmit.setVisibility(View.VISIBLE);
        mSvgaRecord.setImageResource(R.drawable.home_record_complete);
    }


    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // 首次回调以base作为起始时长，之后每次回调加一秒
        if (elapsedSeconds == -2) {
            elapsedSeconds = chronometer.getBase();
        } else {
            elapsedSeconds++;
        }
        // A negative value occurs only on the first tick after startTimer, because the base is -1.
        if (elapsedSeconds < 0) {
            return;
        }
        // At 60 seconds or more the presenter is told to stop without cancelling. This tick still
        // syncs and displays, and parseTime caps the text at 01:00.
        if (elapsedSeconds >= 60) {
            presenter.stopRecord(false);
        }
        // The presenter ignores syncTime while previewing, so preview ticks leave the recorded
        // duration unchanged.
        presenter.syncTime(elapsedSeconds);
        String timeStr = presenter.parseTime(elapsedSeconds);
        L.errorMessage("onChronometerTick -> " + timeStr);
        chronometer.setText(timeStr);
    }

    @OnClick
    public void onClose() {
        // Listeners are cleared before dismiss, and dismiss clears them again; the repeat is
        // harmless as noted for onStop.
        clearListeners();
        dismiss();
    }

    @OnClick
    public void onRecord() {
        // The binding wires this to the animation view. Each tap moves the presenter one step:
        // start recording, stop, start the preview, stop the preview.
        presenter.record();
    }

    @OnClick
    public void onRecordRestartClick() {
        presenter.recordRestart();
    }

    @OnClick
    public void onRecordSubmitClick() {
        presenter.recordSubmit();
    }

}
