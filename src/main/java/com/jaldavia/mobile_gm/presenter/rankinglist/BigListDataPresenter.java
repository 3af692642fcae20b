/*
 * Loads one page of the big-spender ranking through BigListDataModel and routes the result to the
 * attached IBigListDataView. The result arrives asynchronously via a RetrofitManager callback.
 * Each path checks getMvpView() first, because the view may be gone by then.
 */
package com.jaldavia.mobile_gm.presenter.rankinglist;

import com.jaldavia.mobile_gm.model.rank.BigListDataModel;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

/**
 * 大咖榜单
 */
public class BigListDataPresenter extends AbstractMvpPresenter<IBigListDataView> {

    /**
     * Created once per presenter and reused for every page request.
     */
    private final BigListDataModel bigListDataModel;

    public BigListDataPresenter() {
        bigListDataModel = new BigListDataModel();
    }

    /**
     * 获取大咖榜单数据
     */
    public void getBigListData(long param, int recvType, int page) {
        bigListDataModel.loadBigList(param, recvType, page, new RetrofitManager.MyCallBack<ServiceResult<List<RoomConsumeInfo>>>() {
            @Override
            public void onError(final Exception e) {
                if (getMvpView() != null && e != null) {
                    getMvpView().showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onResponse(final ServiceResult<List<RoomConsumeInfo>> response) {
                if (response != null && getMvpView() != null) {
                    if (response.isSuccess()) {
                        // A successful response whose data is null produces no view call at all.
                        if (response.getData() != null){
                            getMvpView().showConsumeList(response.getData());
                        }
                    } else {
                        getMvpView().showLoadFailure(response.getMessage());
                    }
                } else {
                    // A null response or a missing view lands in onError with a fixed message.
                    // With no view attached, onError then shows nothing.
                    this.onError(new Exception("数据错误！"));
                }
            }
        });

    }
}
