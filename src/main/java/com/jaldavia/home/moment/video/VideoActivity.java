/*
 * Full-screen player for one video URL passed in by start through the "url" extra. setView reads
 * the URL, then builds an ExoPlayer with a progressive media source, starts playback at once and
 * attaches it to the PlayerView with the built-in controller hidden. A click on the mask view
 * toggles between pause and play, and prepares the same source again once playback has ended. A
 * player listener keeps the play icon visible whenever playback is paused or finished. onPause
 * pauses the player and onDestroy releases it, and each of these paths first checks for a null
 * player, which stays null when the URL is empty.
 */
package com.jaldavia.home.moment.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.R;
import com.jaldavia.mobile_gm.utils.LanuageContextUtils;
import com.jaldavia.ui.BaseToast;
import com.jaldavia.ui.mvp.MVPBaseActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalvenix.core.log.L;

/**
 * 视频活动
 */
public class VideoActivity extends MVPBaseActivity<IVideoView, VideoPersenter> implements IVideoView {

    @BindView(R.id.play_view)
    PlayerView mPlayerView;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;

    /**
     * Null until initPlayer succeeds and again after onDestroy; every method that uses it checks
     * for null first.
     */
    private SimpleExoPlayer player;
    private String videoUrl;
    /**
     * Kept so onVideoMaskClick can prepare the same source again after playback ends.
     */
    private MediaSource mediaSource;

    private void initPlayer() {
        if (TextUtils.isEmpty(videoUrl)) {
            BaseToast.showText(getString(R.string.video_address_does_not_exist));
            return;
        }
        //创建播放器
        player = new SimpleExoPlayer.Builder(this).build();
        //创建可以读取到于网络和本地数据的数据源
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "bells"));
        //建立一个要播放的媒体的信息。
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl));
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The icon shows while paused; with playWhenReady true and state STATE_ENDED, the
                // next check turns GONE back to VISIBLE, so a finished clip also shows it.
                mIvPlay.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                if (playbackState == Player.STATE_ENDED) {
                    mIvPlay.setVisibility(View.VISIBLE);
                }
                L.errorMessage("playWhenReady ->" + playWhenReady + " video state" + playbackState);
            }
        });
        // With the stock controller off, the mask click and the play icon are the only controls.
        mPlayerView.setUseController(false);
        //把要播放的源，加进去
        player.prepare(mediaSource);
        //播放
        play();
        // Hidden right away because play() has just requested playback.
        mIvPlay.setVisibility(View.GONE);
        //把播放器绑定到视图上
        mPlayerView.setPlayer(player);
    }

    /**
     * 从意图中读取 url
     *
     * @param intent 意图
     */
    private void readUrlFromIntent(Intent intent) {
        videoUrl = intent.getStringExtra("url");
    }

    /**
     * 暂停视频
     */
    private void pausePlayer() {
        if (player != null && player.getPlayWhenReady()) {
            //暂停播放
            player.setPlayWhenReady(false);
        }
    }

    /**
     * 播放视频
     */
    private void play() {
        if (player != null) {
            // Also forces play when playback has ended, since playWhenReady can still be true in
            // that state.
            if (!player.getPlayWhenReady() || player.getPlaybackState() == Player.STATE_ENDED) {
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * 启动
     *
     * @param context 上下文
     * @param url     url
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        // The key must match the one readUrlFromIntent reads.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video;
    }

    @NonNull
    @Override
    protected VideoPersenter createPresenter() {
        return new VideoPersenter();
    }

    @Override
    public void findView() {
        LanuageContextUtils.applyLanguage(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        // The URL must be read before initPlayer, which checks it.
        readUrlFromIntent(getIntent());
        initPlayer();
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // Nulling it makes the null checks elsewhere skip the released player.
            player = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
    }

    @OnClick
    public void onVideoMaskClick() {
        if (player == null) {
            return;
        }
        if (player.getPlayWhenReady()) {
            pausePlayer();
        } else {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                //如果已经播放到了末尾，就需要把要播放的源，加进去
                player.prepare(mediaSource);
            }
            play();
        }
    }

}
