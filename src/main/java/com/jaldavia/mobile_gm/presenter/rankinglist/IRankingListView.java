package com.jaldavia.mobile_gm.presenter.rankinglist;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.RankingInfo;
import com.pelridor.xchat_core.bean.UserLevelInfo;

import java.util.List;

/**
 * Per these docs, zero results go to showEmptyMessage rather than showRankingList. Rank request
 * failures use showRankError, which is separate from showNetworkFailure.
 */
public interface IRankingListView extends IMvpBaseView {

    /**
     * 获取条数为0
     *
     * @param message message
     */
    void showEmptyMessage(String message);

    /**
     * 错误
     *
     * @param message message
     */
    void showNetworkFailure(String message);

    /**
     * 展示排名数据
     *
     * @param data data
     */
    void showUserLevel(UserLevelInfo data);

    /**
     * 展示列表信息
     *
     * @param data data
     */
    void showRankingList(List<RankingInfo> data);

    /**
     * 展示具体排名名称
     *
     * @param info info
     */
    void showRankingItem(RankingInfo info);

    /**
     * 请求排名失败提示
     *
     * @param message message
     */
    void showRankError(String message);
}
