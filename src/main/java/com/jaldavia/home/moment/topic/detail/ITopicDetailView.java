/*
 * Callbacks through which a topic detail screen's presenter delivers a page of moments, a deleted
 * moment or a changed moment.
 */
package com.jaldavia.home.moment.topic.detail;

import com.jaldavia.service.api.home.bean.MomentBean;

import java.util.List;

public interface ITopicDetailView {

    // 显示圈子下的动态列表
    void showTopicMomentList(List<MomentBean> momentBeans);

    // 动态删除成功
    void onMomentDeleted(int position, int dynamicId);

    // 更新动态
    void updateMoment(MomentBean momentBean);
}
