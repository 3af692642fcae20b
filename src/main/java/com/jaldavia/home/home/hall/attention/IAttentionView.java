/*
 * Callbacks the presenter uses to drive the attention page: follow list or empty state,
 * recommendations, footprint data or its empty state, footprint clearing, and attention updates.
 */
package com.jaldavia.home.home.hall.attention;

import com.jaldavia.service.api.home.bean.HallRoomBean;
import com.jaldavia.service.api.home.bean.HomeRecommendInfo;

import java.util.List;

public interface IAttentionView {
    void clearFootprint();

    void showAttentionEmpty();

    void showRecommendList(List<HomeRecommendInfo> info);

    void showFollowList(List<HallRoomBean> arrayList);

    void showFootprint(List<HallRoomBean> arrayList);

    void showFootprintEmpty();

    void updateAttention(long uid, boolean isAttention);
}
