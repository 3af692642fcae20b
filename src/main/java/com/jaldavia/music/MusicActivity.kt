/*
 * Shows the local song list and a playback panel, and sends user actions to the presenter or
 * straight to the IMusicService core from CoreManager. onCreate asks the presenter to query local
 * music, and the list comes back through showSongs. Playback changes arrive through
 * onMusicStateChanged, which re-reads the current track and redraws the panel. While the service
 * state is 1, a one-second EasyTimer polls the service for the position. Three seek bars share one
 * listener and are told apart by comparing them with their view lookups.
 */
package com.jaldavia.music

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.music.local.MusicLocalActivity
import com.jaldavia.service.api.music.IMusicService
import com.jaldavia.ui.BaseToolBar
import com.jaldavia.ui.mvp.MVPBaseActivity
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.dalvenix.core.util.EasyTimer
import com.dalvenix.core.util.TimeUtil
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.BellToast

/**
 * 文件描述：音乐的操作页面
 */
class MusicActivity : MVPBaseActivity<IMusicView, MusicPresenter>(), IMusicView,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Created on the first non-empty list; later lists replace its data instead of building a new
     * adapter.
     */
    private var adapter: MusicAdapter? = null

    /**
     * The track reported by the service's current. Null selects the "no song" branch of
     * refreshPlayerUi.
     */
    private var currentMusic: LocalMusicInfo? = null
    /** 音乐进度计时器 */
    private var progressTimer: EasyTimer? = null

    override fun createPresenter(): MusicPresenter {
        return MusicPresenter()
    }

    /**
     * A null or empty list only hides the list and the bottom bar. The adapter is not cleared, so
     * it keeps the rows it last had.
     */
    override fun showSongs(musicPlayerListInfos: List<LocalMusicInfo>?) {
        if (musicPlayerListInfos == null || musicPlayerListInfos.isEmpty()) {
            //为空
            findViewById<LinearLayout>(R.id.musicLlEmpty).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.musicRvMyRecycler).visibility = View.GONE
            findViewById<LinearLayout>(R.id.musicLlBottom).visibility = View.GONE
        } else {
            //不空
            findViewById<LinearLayout>(R.id.musicLlEmpty).visibility = View.GONE
            findViewById<RecyclerView>(R.id.musicRvMyRecycler).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.musicLlBottom).visibility = View.VISIBLE
            bindSongList(musicPlayerListInfos)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.music_activity
    }

    /**
     * 绑定新的数据
     * @param musicPlayerListInfos
     */
    private fun bindSongList(musicPlayerListInfos: List<LocalMusicInfo>) {
        // The first call sets up the layout manager and the adapter in edit mode, so every row
        // shows the delete icon.
        if (adapter == null) {
            adapter = MusicAdapter(musicPlayerListInfos)
            //是否编辑状态
            adapter!!.setEditMode(true)
            var lm = WrapContentLinearLayoutManager(this)
            lm.orientation = LinearLayoutManager.VERTICAL
            findViewById<RecyclerView>(R.id.musicRvMyRecycler).layoutManager = lm
            findViewById<RecyclerView>(R.id.musicRvMyRecycler).adapter = adapter
            // The item is looked up in this.adapter's current data by position, so clicks follow
            // data swapped in by setNewData. The lambda's own adapter parameter shadows the field,
            // hence this.adapter.
            adapter!!.setOnItemClickListener { adapter, view, position ->
                //播放点击项的音乐
                val localMusicInfo = this.adapter!!.data[position] as LocalMusicInfo
                mPresenter.playSong(localMusicInfo)
            }
        } else {
            adapter!!.setNewData(musicPlayerListInfos)
        }
    }

    override fun findView() {

    }

    /**
     * 更新音乐时长
     */
    private fun showTotalTime(time: Int) {
        findViewById<TextView>(R.id.musicTVSongAllTime).text = TimeUtil.formatTime(time)
    }

    /**
     * 更新当前的音乐进度
     */
    private fun showCurrentTime(time: Int) {
        findViewById<TextView>(R.id.musicTVSongCurrentTime).text = TimeUtil.formatTime(time)
    }

    override fun setListener() {
        findViewById<BaseToolBar>(R.id.musicToolBar).setOnLeftImgBtnClickListener { closeActivity() }
        findViewById<BaseToolBar>(R.id.musicToolBar).setOnRightImgBtnClickListener { openLocalMusic() }
        findViewById<ImageView>(R.id.musicIvLocal).setOnClickListener { v -> toggleMusicPanel(v) }
        findViewById<ImageView>(R.id.musicIvSongPlay).setOnClickListener { v -> onPlayPauseClick(v) }
        findViewById<ImageView>(R.id.musicIvPre).setOnClickListener { v -> onPreviousClick(v) }
        findViewById<ImageView>(R.id.musicIvNext).setOnClickListener { v -> onNextClick(v) }
    }

    /**
     * 关闭界面
     */
    private fun closeActivity() {
        finish()
    }

    /**
     * 打开本地音乐
     */
    private fun openLocalMusic() {
        startActivity(Intent(this@MusicActivity, MusicLocalActivity::class.java))
    }

    /**
     * 切换音乐面板
     */
    private fun toggleMusicPanel(view: View) {
        // Both panels are shown or hidden as a pair, keyed on musicLLAll's current visibility.
        if (findViewById<LinearLayout>(R.id.musicLLAll).visibility == View.VISIBLE) {

            findViewById<LinearLayout>(R.id.musicLLAll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.musicLLPeople).visibility = View.GONE


        } else {
            findViewById<LinearLayout>(R.id.musicLLAll).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.musicLLPeople).visibility = View.VISIBLE
        }
    }

    /**
     * 播放当前音乐或停止播放音乐
     */
    private fun onPlayPauseClick(view: View) {
        // The code treats service state 1 as playing and 2 as paused. Any other state starts the
        // next song. For example, state 2 calls playSong(null) with no track, and a negative
        // result shows the play-failed toast.
        val state1 = 2
        val state = CoreManager.getCore(IMusicService::class.java).state
        if (state == 1) {
            //正在播放的状态 暂停
            mPresenter.pauseMusic()
        } else if (state == state1) {
            //暂停状态 开启播放
            val i = mPresenter.playSong(null);
            if (i < 0) {
                BellToast.show(getString(R.string.music_play_failed))
            }
        } else {
            //默认播放下一首
            val position = mPresenter.playNextMusic()
            if (position < 0) {
                // -3 shows the no-songs message and any other negative code shows play-failed, the
                // same mapping as showPlayError.
                if (position == -3) {
                    BellToast.show(getString(R.string.music_no_songs))
                } else {
                    BellToast.show(getString(R.string.music_play_failed))
                }
            }
        }
    }

    /**
     * 播放上一首音乐
     */
    private fun onPreviousClick(view: View) {
        val playerListMusicInfos =
            CoreManager.getCore(IMusicService::class.java).getPlayerListMusicInfos()
        //音乐列表不为空才能播放
        if (playerListMusicInfos != null && playerListMusicInfos.size > 0) {
            val position =
                CoreManager.getCore(IMusicService::class.java).playForward()
            if (position < 0) {
                showPlayError(position!!)
            }
        }
    }

    /**
     * 播放下一首音乐
     */
    private fun onNextClick(view: View) {
        val playerListMusicInfos =
            CoreManager.getCore(IMusicService::class.java).getPlayerListMusicInfos()
        // Same guard as onPreviousClick. A negative code from playNext goes to showPlayError.
        if (playerListMusicInfos != null && playerListMusicInfos.size > 0) {
            val position =
                CoreManager.getCore(IMusicService::class.java).playNext()
            if (position < 0) {
                showPlayError(position!!)
            }
        }
    }

    /**
     * 刷新播放状态
     */
    private fun refreshPlayerUi() {
        // With a track, the panels, name, play icon and times are drawn, and the timer is asked to
        // start. Without one, the times reset to 0 and the timer stops.
        if (currentMusic != null) {
            findViewById<LinearLayout>(R.id.musicLLAll).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.musicLLPeople).visibility = View.VISIBLE
            findViewById<TextView>(R.id.musicTvSongName).text = currentMusic?.songName
            // The icon is chosen from service state 1 against every other state.
            if (CoreManager.getCore(IMusicService::class.java).state == 1) {
                //播放的状态
                findViewById<ImageView>(R.id.musicIvSongPlay).setImageResource(R.drawable.music_btn_play)
            } else {
                findViewById<ImageView>(R.id.musicIvSongPlay).setImageResource(R.drawable.music_btn_pause)
            }
            showCurrentTime(CoreManager.getCore(IMusicService::class.java).currentMusicTime)
            showTotalTime(CoreManager.getCore(IMusicService::class.java).musicAllTime)
            // startProgressTimer checks the state itself and stops the timer when not playing, so
            // calling it on every refresh is harmless.
            startProgressTimer()
        } else {
            //没有音乐的状态
            findViewById<TextView>(R.id.musicTvSongName).text = getString(R.string.music_no_songs1)
            findViewById<LinearLayout>(R.id.musicLLAll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.musicLLPeople).visibility = View.GONE
            showCurrentTime(0)
            showTotalTime(0)
            stopProgressTimer()
        }
    }

    override fun setView() {
        // All three bars use 0 to 100. The listener is set before progress, so assigning progress
        // on a changed value fires onProgressChanged. That call writes the volume back and fills
        // the percent label.
        findViewById<SeekBar>(R.id.musicSbMusicBar).max = 100
        findViewById<SeekBar>(R.id.musicSbMusicBar).setOnSeekBarChangeListener(this)
        findViewById<SeekBar>(R.id.musicSbMusicBar)
            .progress = CoreManager.getCore(IMusicService::class.java).currentVolume
        findViewById<SeekBar>(R.id.musicSbSongBar).max = 100
        findViewById<SeekBar>(R.id.musicSbSongBar).setOnSeekBarChangeListener(this)
        findViewById<SeekBar>(R.id.musicSbPeopleMusicBar).max = 100
        findViewById<SeekBar>(R.id.musicSbPeopleMusicBar).setOnSeekBarChangeListener(this)
        //录制音量按一半显示
        findViewById<SeekBar>(R.id.musicSbPeopleMusicBar)
            .progress = CoreManager.getCore(IMusicService::class.java).currentRecordingVolume / 2
        // Must be read before refreshPlayerUi, which branches on it.
        currentMusic = CoreManager.getCore(IMusicService::class.java).current
        refreshPlayerUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The song list arrives later through the presenter's OnGetMusicSuccess handler, which
        // calls showSongs.
        mPresenter.queryLocalMusic()
    }

    /**
     * 播放错误提示
     * @param resultCode
     */
    private fun showPlayError(resultCode: Int) {
        // Code -3 means the playlist has no songs. Every other negative code is reported as a
        // failed play.
        if (resultCode == -3) {
            BellToast.show(getString(R.string.music_no_songs))
        } else {
            BellToast.show(getString(R.string.music_play_failed))
        }
    }


    /**
     * 根据当前播放状态启动（或停止）进度计时器
     */
    private fun startProgressTimer() {
        if (CoreManager.getCore(IMusicService::class.java).state == 1) {
            // Created once and reused. The isRunning check stops repeated refreshes from
            // restarting it or adding more callbacks.
            if (progressTimer == null) {
                progressTimer = EasyTimer()
            }
            val timer = progressTimer!!
            if (timer.isRunning) return
            // Fires every 1000 ms, so the bar and the time text move once a second.
            timer.setInterval(1000)
            timer.setCallback { onTimerTick() }
            timer.start()
        } else {
            stopProgressTimer()
        }
    }

    /**
     * 计时器每秒回调，刷新进度条和当前时间
     */
    private fun onTimerTick() {
        updateProgress()
        showCurrentTime(CoreManager.getCore(IMusicService::class.java).currentMusicTime)
    }

    /**
     * 更新播放进度
     */
    private fun updateProgress() {
        val currentMusicTime = CoreManager.getCore(IMusicService::class.java).currentMusicTime
        val musicAllTime = CoreManager.getCore(IMusicService::class.java).musicAllTime
        // A total of 0 would divide by zero, so the bar is set to 0 instead.
        if (musicAllTime > 0) {
            // Multiplying before dividing keeps integer precision. For example, position 45 of 180
            // gives 4500 / 180 = 25.
            val scale: Int = currentMusicTime * 100 / musicAllTime
            // Setting progress from code reports fromUser false, so the song-bar branch of
            // onProgressChanged does not seek back.
            findViewById<SeekBar>(R.id.musicSbSongBar).progress = scale
        } else {
            findViewById<SeekBar>(R.id.musicSbSongBar).progress = 0
        }
    }

    /**
     * 停止进度计时器
     */
    private fun stopProgressTimer() {
        // The timer is dropped after stopping, so the next start builds a fresh one.
        progressTimer?.let { it.stop(); progressTimer = null }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the one-second polling once the window is detached.
        stopProgressTimer()
    }

    //===========================listeners===================================

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar === findViewById<SeekBar>(R.id.musicSbMusicBar)) {
            //全局播放
            CoreManager.getCore(IMusicService::class.java).seekVolume(progress)
            findViewById<TextView>(R.id.musicTvVoiceNumber).text = "$progress%"
        } else if (seekBar == findViewById<SeekBar>(R.id.musicSbPeopleMusicBar)) {
            //本地录制
            CoreManager.getCore(IMusicService::class.java).seekRecordingVolume(progress * 2)
            findViewById<TextView>(R.id.musicTvPeopleNumber).text = "$progress%"
        } else if (seekBar == findViewById<SeekBar>(R.id.musicSbSongBar)) {
            // Only drags seek, because the timer's own updates arrive with fromUser false. For
            // example, a total of 200 at progress 30 seeks to 60.
            if (fromUser) {
                val currentMusicTime: Int =
                    CoreManager.getCore(IMusicService::class.java).musicAllTime * progress / 100
                CoreManager.getCore(IMusicService::class.java).setCurrentMusicTime(currentMusicTime)
                showCurrentTime(CoreManager.getCore(IMusicService::class.java).currentMusicTime)
            }
        }
    }

    override fun onMusicStateChanged(state: Int) {
        // Rows are redrawn only on state 1. The current track is re-read on every state.
        if (1 == state) {
            adapter?.notifyDataSetChanged()
        }
        currentMusic = CoreManager.getCore(IMusicService::class.java).current
        refreshPlayerUi()
    }

    /**
     * Dragging needs no start or stop handling; seeking happens in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

}
