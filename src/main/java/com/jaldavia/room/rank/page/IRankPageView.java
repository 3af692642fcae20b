/*
 * Callbacks a rank page receives: loaded rank lists and per-tab refresh requests.
 */
package com.jaldavia.room.rank.page;

import com.jaldavia.service.api.room.info.RoomConsumeInfo;

import java.util.List;

public interface IRankPageView {

    void onRankListLoaded(List<RoomConsumeInfo> rankList, int type, int page);

    void onTabRefresh(int tab);
}
