/*
 * Contract through which the rank item presenter shows a ranked list or the empty state.
 */
package com.jaldavia.room.rank.page.item;

import com.jaldavia.service.api.room.info.RoomConsumeInfo;

import java.util.List;

public interface IRankItemView {

   void showRankList(List<RoomConsumeInfo> consumeInfos, int date, int page);

   void showNoData();
}
