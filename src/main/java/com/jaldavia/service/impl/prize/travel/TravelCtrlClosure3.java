/*
 * Callback for a travel prize record list. Success posts OnTravelPrizeRecordSuccess with the list,
 * which may be null since only the success flag is checked. Transport errors and server failures
 * both post OnTravelPrizeRecordFailed, with a fixed retry text or the server's message.
 */
package com.jaldavia.service.impl.prize.travel;

import com.jaldavia.service.api.prize.IBaseCtrl;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.bean.travel.TravelRecord;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;

class TravelCtrlClosure3 extends RetrofitManager.MyCallBack<ServiceResult<List<TravelRecord>>> {

    @Override
    public void onError(Exception e) {
        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
        CoreUtils.send(new PrizeEvent.OnTravelPrizeRecordFailed("请稍后再试"));
    }

    @Override
    public void onResponse(ServiceResult<List<TravelRecord>> response) {
        // No null check on the data here, unlike the material list callback.
        if (response.isSuccess()) {
            L.info(IBaseCtrl.TAG, "onResponse: " + response.getData());
            CoreUtils.send(new PrizeEvent.OnTravelPrizeRecordSuccess(response.getData()));
        } else {
            CoreUtils.send(new PrizeEvent.OnTravelPrizeRecordFailed(response.getErrorMessage()));
            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                    response.getErrorMessage());
        }
    }
}
