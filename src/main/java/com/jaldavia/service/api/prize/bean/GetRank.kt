/*
 * Pairs one MeRank entry with a list of Rank entries.
 */
package com.jaldavia.service.api.prize.bean

data class GetRank(
    val meRank: MeRank,
    val rankList: List<Rank>
)
