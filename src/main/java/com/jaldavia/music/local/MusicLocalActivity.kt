/*
 * Screen listing songs found on the device, with controls to start a new scan. On creation it asks
 * the presenter for the list the music service already holds and shows it at once. A scan started
 * from either scan control runs in the music service, and its result comes back through the
 * presenter's event handler into showMusicList. The adapter is built from the first non-empty list
 * and reused after that.
 */
package com.jaldavia.music.local

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jaldavia.music.MusicAdapter
import com.jaldavia.music.R
import com.jaldavia.service.api.music.IMusicService
import com.jaldavia.ui.mvp.MVPBaseActivity
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.BellToast
import kotlinx.android.synthetic.main.music_activity_local.*

class MusicLocalActivity : MVPBaseActivity<ILocalView, MusicLocalPresenter>(), ILocalView {
    // Null until the first non-empty list arrives; refreshAdapter uses this to tell a first fill
    // from a rescan.
    private var mAdapter: MusicAdapter? = null
    override fun setView() {

    }

    override fun findView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the list the service already holds, without scanning, so the screen has content
        // before any scan finishes.
        val localMusicInfoList = mPresenter.getLocalMusic()
        showMusicList(localMusicInfoList)
    }

    override fun createPresenter(): MusicLocalPresenter {
        return MusicLocalPresenter()
    }

    override fun showMusicList(musicList: List<LocalMusicInfo>?) {
        // A null or empty list shows only the scan prompt; otherwise the list and the rescan text
        // are shown.
        if (!musicList.isNullOrEmpty()) {
            musicLlScan.visibility = View.GONE
            musicRvAddRecycler.visibility = View.VISIBLE
            musicTvScan.visibility = View.VISIBLE
            refreshAdapter(musicList)
        } else {
            musicLlScan.visibility = View.VISIBLE
            musicRvAddRecycler.visibility = View.GONE
            musicTvScan.visibility = View.GONE
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.music_activity_local
    }

    private fun refreshAdapter(musicList: List<LocalMusicInfo>) {
        if (null == mAdapter) {
            mAdapter = MusicAdapter(musicList)
            mAdapter?.setEditMode(false);
            val manager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.VERTICAL
            musicRvAddRecycler.layoutManager = manager
            musicRvAddRecycler.adapter = mAdapter
        } else {
            // Later lists replace the data in place, so the success toast appears for every list
            // after the first, not for the first fill.
            mAdapter?.setNewData(musicList)
            BellToast.show(getString(R.string.scan_success))
        }
    }

    override fun setListener() {
        musicAddToolBar.setOnLeftImgBtnClickListener {
            finish()
        }
        musicTvScan.setOnClickListener {
            // Refuses to start a second scan while the service reports one in progress; both scan
            // controls share this check.
            if (CoreManager.getCore(IMusicService::class.java).isRefresh) {
                BellToast.show(getString(R.string.scaning_later))
            } else {
                BellToast.show(getString(R.string.start_scan))
                mPresenter.loadMusic()
            }
        }
        musicLlScan.setOnClickListener {
            if (CoreManager.getCore(IMusicService::class.java).isRefresh) {
                BellToast.show(getString(R.string.scaning_later))
            } else {
                BellToast.show(getString(R.string.start_scan))
                mPresenter.loadMusic()
            }
        }

    }
}
