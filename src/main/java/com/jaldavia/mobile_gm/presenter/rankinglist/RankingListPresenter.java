/*
 * Loads a ranking list and the current user's own ranking entry from two endpoints that take the
 * same query, and reports each outcome to the attached view. Both callbacks first check that a
 * view is still attached, so a response arriving after the view detaches is dropped. The list
 * request splits a successful reply into an empty case and a list case, while the own-entry
 * request does not check its data.
 */
package com.jaldavia.mobile_gm.presenter.rankinglist;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.RankingInfo;
import com.pelridor.xchat_core.bean.RankingResultInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

/**
 * Ranking lists (wealth / charm, by period) and the current user's place in them.
 */
public class RankingListPresenter extends AbstractMvpPresenter<IRankingListView> {

    /**
     * Default parameters plus the current user id, the ranking type and the period type, all as
     * decimal strings; each request gets a new map.
     */
    private Map<String, String> rankingParams(int rankType, int dateType) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("type", String.valueOf(rankType));
        params.put("dateType", String.valueOf(dateType));
        return params;
    }

    public void refreshData(int rankType, int dateType) {
        RetrofitManager.getInstance().getRequest(UriProvider.getRankingList(), rankingParams(rankType, dateType),
                new RetrofitManager.MyCallBack<ServiceResult<RankingResultInfo>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            getMvpView().showNetworkFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<RankingResultInfo> response) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // Checked in order: a failed reply reports the server message as a network
                        // failure; a successful reply with no data, a null list or an empty list
                        // shows the empty state with the same message; only a non-empty list
                        // reaches showRankingList.
                        if (!response.isSuccess()) {
                            getMvpView().showNetworkFailure(response.getMessage());
                        } else if (response.getData() == null || response.getData().rankVoList == null
                                || response.getData().rankVoList.isEmpty()) {
                            getMvpView().showEmptyMessage(response.getMessage());
                        } else {
                            getMvpView().showRankingList(response.getData().rankVoList);
                        }
                    }
                });
    }

    public void getCurrentUserRankingData(int rankType, int dateType) {
        RetrofitManager.getInstance().getRequest(UriProvider.getMyselfRankingValue(), rankingParams(rankType, dateType),
                new RetrofitManager.MyCallBack<ServiceResult<RankingInfo>>() {
                    @Override
                    public void onError(Exception e) {
                        // Transport errors go to showRankError with the exception message, which
                        // may be null.
                        if (getMvpView() != null) {
                            getMvpView().showRankError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<RankingInfo> response) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // A successful reply passes its data on even when it is null, so
                        // showRankingItem can receive null.
                        if (response.isSuccess()) {
                            getMvpView().showRankingItem(response.getData());
                        } else {
                            getMvpView().showRankError(response.getMessage());
                        }
                    }
                });
    }
}
