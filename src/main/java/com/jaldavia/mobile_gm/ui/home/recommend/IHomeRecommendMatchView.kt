/*
 * Callback the match dialog implements to receive the matched user's room id and name.
 */
package com.jaldavia.mobile_gm.ui.home.recommend

interface IHomeRecommendMatchView {
    fun showUserInRoom(roomId: Long, name: String)
}
