/*
 * Contract the moment-detail screen implements so its presenter can push the moment, comment
 * pages, and deletion or like results back to it.
 */
package com.jaldavia.home.moment.detail;

import com.jaldavia.service.api.home.bean.MomentBean;

import java.util.List;

/**
 * @description : 朋友圈详情接口
 */
public interface IMomentDetailView {

    void onCommentDeleted(int position);

    void onCommentLikeChanged(int position);

    void showMoment(MomentBean momentBean);

    void showComments(List data);

    void disableCommentEditor();

    void reloadComments();

    void onMomentDeleted();
}
