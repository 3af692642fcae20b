/*
 * Immutable holder of ten read-only properties; the generated equality and copy use all of them.
 */
package com.jaldavia.service.api.prize.bean

data class Rank(val avatar: String, val charmLevel: Int, val distance: Int, val erbanNo: Int, val experLevel: Int,
                val gender: Int, val nick: String, val rank: Int, val tol: Int, val uid: Int)
