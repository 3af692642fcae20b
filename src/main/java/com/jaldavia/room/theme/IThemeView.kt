/*
 * Contract through which the theme presenter passes a loaded theme list to its view.
 */
package com.jaldavia.room.theme

import com.jaldavia.service.api.room.bean.RoomTheme

interface IThemeView {

    fun showThemes(list: List<RoomTheme>)
}
