/*
 * Loads room themes and saves the chosen one through the room service's setting control.
 * queryTheme starts the request, and the result arrives as an OnGetRoomBgSuccess event on the main
 * thread. The handler checks the theme whose URL equals the room's current background, or the
 * first theme when the room has no background, then passes the list to the view. modifyTheme sends
 * a settings bean carrying only the new background id.
 */
package com.jaldavia.room.theme

import android.text.TextUtils
import com.jaldavia.room.RoomBasePresenter
import com.jaldavia.service.api.room.IRoomService
import com.jaldavia.service.api.room.RoomEvent
import com.jaldavia.service.api.room.bean.RoomSettingBean
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomThemePresenter : RoomBasePresenter<IThemeView>() {

    fun modifyTheme(picId: Int) {
        val roomSetting = RoomSettingBean()
        roomSetting.bgId = picId
        CoreManager.getCore(IRoomService::class.java).roomBasicMgr.settingCtrl
            .updateRoomInfo(roomSetting)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRoomBgSuccess(getRoomBg: RoomEvent.OnGetRoomBgSuccess) {
        val themes = getRoomBg.themes
        // Null or empty lists are dropped, so the view gets nothing.
        if (themes != null) {
            if (themes.size > 0) {
                view?.apply {
                    val isEmpty = TextUtils.isEmpty(roomInfo.backPicUrl)
                    if (!isEmpty) {
                        // If no URL matches, no theme is checked.
                        for (theme in themes) {
                            if (roomInfo.backPicUrl == theme.picUrl) {
                                theme.isChecked = true
                                break
                            }
                        }
                    } else {
                        themes[0].isChecked = true
                    }
                    showThemes(themes)
                }
            }
        }
    }

    fun queryTheme() {
        CoreManager.getCore(IRoomService::class.java).roomBasicMgr.settingCtrl.queryRoomThemes()
    }
}
