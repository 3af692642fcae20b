/*
 * Slide-in music control panel that reads and drives the shared IMusicService through CoreManager.
 * It shows the song name, elapsed and total time, a song progress bar and two volume bars. An
 * OnShowMusicView event slides the box in from the left, and tapping the backdrop or going to the
 * music screen slides it back out. Every player callback, show and resume goes through
 * refreshPlayerState, which ends by starting or stopping a progress timer depending on whether the
 * service reports state 1. release must run to drop the two registrations made in the constructor.
 */
package com.jaldavia.mobile_gm.room.audio.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.music.api.IMusicModulesSvr;
import com.jaldavia.mobile_gm.room.audio.MusicAction;
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.UIUtil;
import com.jaldavia.service.api.music.IMusicService;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.EasyTimer;
import com.dalvenix.core.util.TimeUtil;
import com.pelridor.xchat_core.player.IPlayerCoreClient;
import com.pelridor.xchat_core.player.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayerView extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    private TextView musicNameText;
    private ImageView playPauseButton;
    private ImageView playForwardButton;
    private ImageView playNextButton;
    private ImageView musicListMoreButton;
    private LinearLayout musicBoxLayout;
    private SeekBar musicVolumeBar;
    private SeekBar peopleVolumeBar;
    private SeekBar songProgressBar;

    private TextView musicNumberText;
    private TextView peopleNumberText;
    private TextView currentTimeText;
    private TextView allTimeText;
    private View flRoot;

    /**
     * Created lazily by startProgressTimer and set back to null by stopProgressTimer, so null
     * means nothing is ticking.
     */
    private EasyTimer progressTimer;

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Registers this view with two dispatchers so the @CoreEvent and @Subscribe methods below
        // can be called; release removes both, and it runs on detach.
        CoreManager.addClient(this);
        CoreUtils.register(this);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_music_player_view, this, true);

        flRoot = findViewById(R.id.fl_root);
        flRoot.setOnClickListener(this);
        // The backdrop accepts taps only while the box is shown: onShowMusicView turns this on and
        // the fl_root click turns it off again.
        flRoot.setClickable(false);

        musicBoxLayout = findViewById(R.id.music_box_layout);
        //消费音乐盒子的点击，不让其触发根布局的收起
        musicBoxLayout.setOnClickListener(this);

        musicListMoreButton = findViewById(R.id.music_list_more);
        musicListMoreButton.setOnClickListener(this);

        musicNumberText = findViewById(R.id.music_tv_music_number);
        peopleNumberText = findViewById(R.id.music_tv_people_number);
        musicVolumeBar = findViewById(R.id.music_sb_music_bar);
        peopleVolumeBar = findViewById(R.id.music_sb_people_bar);
        // Both volume bars run from 0 to 100; the people bar stands for half the recording volume,
        // see refreshPlayerState.
        musicVolumeBar.setMax(100);
        musicVolumeBar.setOnSeekBarChangeListener(this);
        peopleVolumeBar.setMax(100);
        peopleVolumeBar.setOnSeekBarChangeListener(this);

        playPauseButton = findViewById(R.id.music_play_pause);

        currentTimeText = findViewById(R.id.music_tv_current_time);
        allTimeText = findViewById(R.id.music_tv_all_time);
        songProgressBar = findViewById(R.id.music_sb_song_bar);
        // Progress is a whole percentage of the song, computed in updateSongProgress.
        songProgressBar.setMax(100);
        songProgressBar.setOnSeekBarChangeListener(this);
        playPauseButton.setOnClickListener(this);
        musicNameText = findViewById(R.id.music_name);

        playNextButton = findViewById(R.id.music_play_next);
        playNextButton.setOnClickListener(this);
        playForwardButton = findViewById(R.id.music_play_forward);
        playForwardButton.setOnClickListener(this);
        // Fills every control from the service right away, which also starts the timer if music is
        // already playing.
        refreshPlayerState();
    }

    //只加载旋转动画，不应用到任何视图上
    private void startRotateAnimation() {
        AnimationUtils.loadAnimation(getContext(), R.anim.rotate_quick_anim).setInterpolator(new LinearInterpolator());
    }

    private void updateSongProgress() {
        int currentTime = CoreManager.getCore(IMusicService.class).getCurrentMusicTime();
        int allTime = CoreManager.getCore(IMusicService.class).getMusicAllTime();
        // Elapsed over total becomes a whole percent through integer division: current 45 and
        // total 180 give 4500 / 180 = 25. A total of zero or less would divide by zero, so the bar
        // goes to 0 instead.
        if (allTime > 0) {
            int progress = currentTime * 100 / allTime;
            songProgressBar.setProgress(progress);
        } else {
            songProgressBar.setProgress(0);
        }
    }

    /**
     * Slides the box from its resting offset to one full screen width past the left edge. Once the
     * motion ends it hides the box and stops the timer.
     */
    public void hideMusicBox() {
        float pixelRate = getContext().getResources().getDisplayMetrics().density;

        // The start value is the same resting offset that showMusicBox ends on, so the hide starts
        // where the show finished.
        ObjectAnimator translationAnim
                = ObjectAnimator.ofFloat(musicBoxLayout,
                "translationX",
                DensityUtil.dip2px(getContext(), 35.0F) - 35 * pixelRate, -UIUtil.getScreenWidth(getContext()));

        translationAnim.setDuration(150);

        translationAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // Each direction waits 150 ms and then slides for 150 ms.
        translationAnim.setStartDelay(150);
        translationAnim.start();

        translationAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // GONE is set only after the slide so the box stays drawn while it moves. Progress
                // polling stops once the box is off screen.
                musicBoxLayout.setVisibility(GONE);
                stopProgressTimer();
            }
        });
    }

    /**
     * Turns a negative result from playNext or playForward into a toast; any code other than -3
     * gets the generic failure message.
     */
    private void showPlayError(int errorCode) {
        // -3：播放列表为空
        if (errorCode == -3) {
            BellToast.show(getContext().getString(R.string.no_songs_in_list));
        } else {
            BellToast.show(getContext().getString(R.string.playback_failed_file_exception));
        }
    }

    /**
     * Reverse of hideMusicBox: starts one screen width past the left edge and slides to the same
     * resting offset.
     */
    private void showMusicBox() {
        float pixelRate = getContext().getResources().getDisplayMetrics().density;

        ObjectAnimator translationAnim
                = ObjectAnimator.ofFloat(musicBoxLayout,
                "translationX",
                -UIUtil.getScreenWidth(getContext()),
                DensityUtil.dip2px(getContext(), 35.0F) - 35 * pixelRate);

        translationAnim.setDuration(150);

        translationAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        translationAnim.setStartDelay(150);
        translationAnim.start();

        translationAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility and a resync happen when the slide begins, so the box shows current
                // data as it enters.
                musicBoxLayout.setVisibility(VISIBLE);

                refreshPlayerState();
            }
        });
    }

    /**
     * Ticks only while the service reports state 1; any other state stops and discards the timer.
     * A timer that is already running is left alone, so repeated refreshes do not stack callbacks.
     */
    private void startProgressTimer() {
        // 1：播放中
        if (CoreManager.getCore(IMusicService.class).getState() == 1) {
            if (progressTimer == null) {
                progressTimer = new EasyTimer();
            }
            if (progressTimer.isRunning()) {
                return;
            }
            progressTimer.setInterval(1000);
            progressTimer.setCallback(new Runnable() {
                @Override
                public void run() {
                    // Each tick moves the progress bar and the elapsed-time label; the total time
                    // is read again only in refreshPlayerState.
                    updateSongProgress();
                    setCurrentTime(CoreManager.getCore(IMusicService.class).getCurrentMusicTime());
                }
            });
            progressTimer.start();
        } else {
            stopProgressTimer();
        }
    }

    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.stop();
            // Dropping the reference lets the next start build a fresh timer.
            progressTimer = null;
        }
    }

    private void refreshPlayerState() {
        // setProgress on these bars calls onProgressChanged whenever the value changes. That sends
        // the value to the service and fills the % labels, which are set nowhere else.
        musicVolumeBar.setProgress(CoreManager.getCore(IMusicService.class).getCurrentVolume());
        // Recording volume is halved to fit the 0 to 100 bar and doubled again in
        // onProgressChanged. A value of 200 shows as 100, and an odd value such as 101 shows as
        // 50.
        peopleVolumeBar.setProgress(CoreManager.getCore(IMusicService.class).getCurrentRecordingVolume() / 2);

        LocalMusicInfo musicInfo = CoreManager.getCore(IMusicService.class).getCurrent();

        if (musicInfo != null) {
            musicNameText.setText(musicInfo.getSongName());
            if (CoreManager.getCore(IMusicService.class).getState() == 1)
                playPauseButton.setImageResource(R.drawable.music_btn_play);
            else
                playPauseButton.setImageResource(R.drawable.music_btn_pause);

            startRotateAnimation();
            setCurrentTime(CoreManager.getCore(IMusicService.class).getCurrentMusicTime());
            setAllTime(CoreManager.getCore(IMusicService.class).getMusicAllTime());
        } else {
            musicNameText.setText(getContext().getString(R.string.no_songs_to_play));
            playPauseButton.setImageResource(R.drawable.music_btn_pause);
            setCurrentTime(0);
            setAllTime(0);
        }
        startProgressTimer();
    }

    private void setAllTime(int time) {
        allTimeText.setText(TimeUtil.formatTime(time));
    }


    private void setCurrentTime(int time) {
        currentTimeText.setText(TimeUtil.formatTime(time));
    }

    @Override
    public View getRootView() {
        return flRoot;
    }

    public void clearState() {
    }

    /**
     * onDetachedFromWindow calls this, which undoes the constructor's registrations and stops
     * polling.
     */
    public void release() {
        CoreManager.removeClient(this);
        CoreUtils.unregister(this);
        stopProgressTimer();
    }

    /**
     * Only stops polling; resume resyncs everything, which restarts polling if the state is 1.
     */
    public void pause() {
        stopProgressTimer();
    }

    public void resume() {
        refreshPlayerState();
    }

    @Override
    public void onClick(View v) {

        // One listener serves every clickable child, so branches compare view ids. The music box
        // id matches no branch, so its clicks do nothing.
        int i = v.getId();
        if (i == R.id.fl_root) {
            // With clickability off, further backdrop taps do not reach this listener until
            // onShowMusicView turns it back on.
            flRoot.setClickable(false);
            hideMusicBox();

        } else if (i == R.id.music_list_more) {
            SC.get(IMusicModulesSvr.class).openMusic(getContext());
            hideMusicBox();

        } else if (i == R.id.music_play_pause) {
            // Each playback control first checks the play list. A missing or empty list opens the
            // music screen and hides the box instead of calling the service.
            List<LocalMusicInfo> localMusicInfoList = CoreManager.getCore(IMusicService.class).getPlayerListMusicInfos();

            if (localMusicInfoList != null && localMusicInfoList.size() > 0) {
                int state = CoreManager.getCore(IMusicService.class).getState();
                // 1：播放中，2：已暂停
                if (state == 1) {
                    CoreManager.getCore(IMusicService.class).pause();
                } else if (state == 2) {
                    CoreManager.getCore(IMusicService.class).play(null);
                } else {
                    // Any state other than 1 or 2 starts playback through playNext; a negative
                    // result is shown as a toast.
                    int result = CoreManager.getCore(IMusicService.class).playNext();
                    if (result < 0)
                        showPlayError(result);
                }
            } else {
                SC.get(IMusicModulesSvr.class).openMusic(getContext());
                hideMusicBox();
            }

        } else if (i == R.id.music_play_next) {
            List<LocalMusicInfo> localMusicInfoList = CoreManager.getCore(IMusicService.class).getPlayerListMusicInfos();
            if (localMusicInfoList != null && localMusicInfoList.size() > 0) {
                int result = CoreManager.getCore(IMusicService.class).playNext();
                if (result < 0)
                    showPlayError(result);
            } else {
                SC.get(IMusicModulesSvr.class).openMusic(getContext());
                hideMusicBox();
            }

        } else if (i == R.id.music_play_forward) {
            List<LocalMusicInfo> localMusicInfoList = CoreManager.getCore(IMusicService.class).getPlayerListMusicInfos();
            if (localMusicInfoList != null && localMusicInfoList.size() > 0) {
                int result = CoreManager.getCore(IMusicService.class).playForward();
                if (result < 0)
                    showPlayError(result);
            } else {
                SC.get(IMusicModulesSvr.class).openMusic(getContext());
                hideMusicBox();
            }

        }
    }

    /**
     * Each player callback resyncs through refreshPlayerState, which also starts or stops the
     * timer to match the new state.
     */
    @CoreEvent(coreClientClass = IPlayerCoreClient.class)
    public void onCurrentMusicUpdate(LocalMusicInfo musicInfo) {
        refreshPlayerState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @CoreEvent(coreClientClass = IPlayerCoreClient.class)
    public void onMusicPause(LocalMusicInfo musicInfo) {
        refreshPlayerState();
    }

    @CoreEvent(coreClientClass = IPlayerCoreClient.class)
    public void onMusicPlaying(LocalMusicInfo musicInfo) {
        refreshPlayerState();
        startRotateAnimation();
    }

    @CoreEvent(coreClientClass = IPlayerCoreClient.class)
    public void onMusicStop() {
        refreshPlayerState();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Music bar progress goes to the service unchanged, while people bar progress is doubled,
        // so 50% sends 100.
        if (seekBar == musicVolumeBar) {
            CoreManager.getCore(IMusicService.class).seekVolume(progress);
            musicNumberText.setText(progress + "%");
        } else if (seekBar == peopleVolumeBar) {
            CoreManager.getCore(IMusicService.class).seekRecordingVolume(progress * 2);
            peopleNumberText.setText(progress + "%");
        } else if (seekBar == songProgressBar) {
            L.info("chen", "fromUser = " + fromUser);
            // Only user drags seek. The timer's setProgress calls arrive here with fromUser false
            // and change nothing in the service.
            if (fromUser) {
                int allTime = CoreManager.getCore(IMusicService.class).getMusicAllTime();
                // Turns the percent back into a time with integer math: total 180 at 40% gives
                // 7200 / 100 = 72. The label then shows what the service reports after the seek,
                // not the computed target.
                int targetTime = allTime * progress / 100;
                CoreManager.getCore(IMusicService.class).setCurrentMusicTime(targetTime);
                setCurrentTime(CoreManager.getCore(IMusicService.class).getCurrentMusicTime());

            }
        }
    }

    /**
     * Enables the backdrop so a tap outside the box hides it again, then resyncs and slides the
     * box in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMusicView(MusicAction.OnShowMusicView event) {
        flRoot.setClickable(true);
        refreshPlayerState();
        showMusicBox();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
