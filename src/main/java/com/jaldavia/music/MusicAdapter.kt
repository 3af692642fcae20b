/*
 * Binds LocalMusicInfo items to rows that show the song name, the duration as minutes and seconds,
 * and one action icon. The icon's meaning depends on edit mode. In edit mode a tap deletes the
 * song from the player list store and from the adapter's data. Otherwise a tap adds a song that is
 * not yet in the player list and marks it as added. Both paths redraw the whole list.
 */
package com.jaldavia.music

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaldavia.service.api.music.IMusicService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.player.IPlayerDbCore
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.TimeUtils

/**
 * 文件描述：本地音乐列表
 */
class MusicAdapter(data: List<LocalMusicInfo>) :
    BaseQuickAdapter<LocalMusicInfo, BaseViewHolder>(R.layout.music_item_local_song, data) {

    /**
     * 是否是编辑
     */
    private var isEdit: Boolean = false

    /**
     * 设置是否编辑
     *
     * @param isEdit
     */
    fun setEditMode(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    override fun convert(helper: BaseViewHolder, item: LocalMusicInfo) {
        val ivDelete = helper.getView<ImageView>(R.id.music_iv_song_delete)
        val tvSongNick = helper.getView<TextView>(R.id.music_tv_song_nick)
        val tvSongContent = helper.getView<TextView>(R.id.music_tv_song_content)
        tvSongNick.text = item.songName
        tvSongContent.text = TimeUtils.formatDuration(item.duration, "min:sec")
        // Edit mode always shows delete; otherwise the icon reflects isInPlayerList.
        if (isEdit) {//编辑显示删除，否则显示是否已加入
            ivDelete.setImageResource(R.drawable.music_song_delete)
        } else {
            if (item.isInPlayerList) {
                ivDelete.setImageResource(R.drawable.music_is_add_song)
            } else {
                ivDelete.setImageResource(R.drawable.music_add_song)
            }
        }
        // Set again on each bind with this row's item, so recycled rows act on the song they
        // currently show.
        ivDelete?.setOnClickListener { v -> onItemActionClick(item, v) }
    }

    private fun onItemActionClick(item: LocalMusicInfo, v: View) {
        if (isEdit) {
            //编辑状态删除
            CoreManager.getCore(IPlayerDbCore::class.java).deleteFromPlayerList(item.localId)
            // The row leaves the adapter's data only after the store delete is requested. The
            // whole list is then redrawn.
            data.remove(item)
            notifyDataSetChanged()
        } else {
            // Songs already in the list are ignored. The flag is set locally so the icon changes
            // without a new query.
            if (!item.isInPlayerList) {
                //不在列表中,加入列表
                CoreManager.getCore(IMusicService::class.java).addMusicToPlayerList(item)
                item.isInPlayerList = true
                notifyDataSetChanged()
            }
        }
    }

}
