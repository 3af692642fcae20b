/*
 * Callback for the material gift list. It posts OnMaterialItemsSuccess only when the response
 * succeeds and carries a non-null list. Otherwise, including a successful reply with a null list,
 * it posts OnMaterialListFailed with the server message, and transport errors post that same event
 * with a fixed retry text.
 */
package com.jaldavia.service.impl.prize.travel;

import com.jaldavia.service.api.prize.IBaseCtrl;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

class TravelCtrlClosure8 extends RetrofitManager.MyCallBack<ServiceResult<List<GiftInfo>>> {

    @Override
    public void onError(Exception e) {
        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
        CoreUtils.send(new PrizeEvent.OnMaterialListFailed("请稍后再试"));
    }

    @Override
    public void onResponse(ServiceResult<List<GiftInfo>> response) {
        // A null list counts as failure, so the success event never carries null.
        if (response.isSuccess() && response.getData() != null) {
            L.info(IBaseCtrl.TAG, "onResponse: " + response.getData());
            CoreUtils.send(new PrizeEvent.OnMaterialItemsSuccess(response.getData()));
        } else {
            CoreUtils.send(new PrizeEvent.OnMaterialListFailed(response.getErrorMessage()));
            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                    response.getErrorMessage());
        }
    }
}
