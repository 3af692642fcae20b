/*
 * Handles the reply to a travel ticket purchase. On success it shows a payment-success toast and
 * then posts OnPurchaseTravelTicketSuccess with the ticket data. Transport errors and server
 * rejections both post a CommonMessage, the first with a fixed busy text and the second with the
 * server's message.
 */
package com.jaldavia.service.impl.prize.travel;

import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.prize.IBaseCtrl;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.bean.travel.TravelTicket;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.util.BellToast;

class TravelCtrlClosure extends RetrofitManager.MyCallBack<ServiceResult<TravelTicket>> {

    @Override
    public void onError(Exception e) {
        L.error(IBaseCtrl.TAG, "doExecution onError: ", e);
        CoreUtils.send(new BellsCommonEvent.CommonMessage("系统繁忙，请稍后再试"));
    }

    @Override
    public void onResponse(ServiceResult<TravelTicket> response) {
        L.info(IBaseCtrl.TAG, "onResponse: " + response);
        if (response.isSuccess()) {
            // The toast is shown here, before the event is posted, so it appears even when no
            // listener handles the event.
            BellToast.show("支付成功");
            CoreUtils.send(new PrizeEvent.OnPurchaseTravelTicketSuccess(response.getData()));
        } else {
            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
            L.warn(IBaseCtrl.TAG, "doExecution onResponse: getErrorMessage = " +
                    response.getErrorMessage());
        }
    }
}
