/*
 * Immutable data class holding a room's flat set of properties; each one is a non-nullable val, so
 * every value must be supplied at construction, and the generated equals, hashCode and copy cover
 * all of them.
 */
package com.jaldavia.service.api.room.bean

import com.dalvenix.core.util.DontProguardClass

/**
 * The flags mix types: itemSwitch and valid are Boolean, the other switch fields are Int, and
 * hideFace is a list.
 */
@DontProguardClass
data class OpenRoom(val agoraKey: String, val audioChannel: Int, val audioLevel: Int, val avatar: String,
                    val backPic: String, val charmOpen: Int, val charmSwitch: Int, val contribution: Int,
                    val erbanNo: Int, val gender: Int, val giftCarSwitch: Int, val giftEffectSwitch: Int,
                    val hideFace: List<Int>, val isPermitRoom: Int, val itemSwitch: Boolean, val meetingName: String,
                    val nick: String, val onlineNum: Int, val openTime: String, val operatorStatus: Int,
                    val publicChatSwitch: Int, val recomSeq: Int, val roomId: Int, val roomPwd: String,
                    val roomTag: String, val tagId: Int, val tagPict: String, val title: String, val type: Int,
                    val uid: Int, val valid: Boolean)
