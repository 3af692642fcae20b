/*
 * Contract for one moment list tab: scroll it to the top, remove one item by position and id,
 * refresh a single moment, or show a whole list.
 */
package com.jaldavia.home.moment;

import com.jaldavia.service.api.home.bean.MomentBean;

import java.util.List;

public interface IMomentsTabView extends IBaseView {
    // 回到顶部
    void scrollToTop();

    // 删除动态条目
    void onMomentDeleted(int position, int dynamicId);

    // 更新动态条目
    void updateMoment(MomentBean moment);

    // List列表数据
    void showMoments(List<MomentBean> moments);
}
