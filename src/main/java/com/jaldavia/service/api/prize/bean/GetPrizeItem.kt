/*
 * Immutable holder for a prize item's cost, id, name, type and image URL.
 */
package com.jaldavia.service.api.prize.bean

data class GetPrizeItem(
    val goldCost: Int,
    val itemId: Int,
    val itemName: String,
    val itemType: Int,
    val itemUrl: String
)
