/*
 * Fetches the current user's bill data from the server and reports it to registered
 * IBillsCoreClient listeners through notifyClients, which names the callback method by string.
 * Each request adds uid and ticket from IAuthCore to the default common parameters. The red-bag
 * query POSTs a time range, while the two record queries share billParams and GET the same
 * bill-record address; they differ only in how the response list is typed and which success
 * callback receives it. A network failure and a missing or unsuccessful response both end in an
 * error callback.
 */
package com.pelridor.xchat_core.bills;

import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bills.bean.ExpendInfo;
import com.pelridor.xchat_core.bills.bean.IncomeInfo;
import com.pelridor.xchat_core.bills.bean.RedBagListInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * 账单：红包（任务币）的消耗与兑换明细，和某类账单（充值、送礼、收礼）某一天的记录
 */
public class BillsCoreImpl extends AbstractBaseCore implements IBillsCore {

    @Override
    public void getRedBagBills(String startTime, String endTime) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        // uid and ticket are read from IAuthCore on every call, so the request uses whoever is
        // logged in at that moment.
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        RetrofitManager.getInstance().postRequest(UriProvider.getPacketRecordDeposit(), params, new RetrofitManager.MyCallBack<ServiceResult<RedBagListInfo>>() {
            @Override
            public void onError(Exception e) {
                // Exception.getMessage can be null, so error listeners must accept a null string.
                notifyClients(IBillsCoreClient.class, "onGetRedBagBillsError", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<RedBagListInfo> response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(IBillsCoreClient.class, "onGetRedBagBills", response.getData());
                } else {
                    // A null response also sends a null message to the same callback.
                    notifyClients(IBillsCoreClient.class, "onGetRedBagBillsError", response == null ? null : response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Builds the parameters shared by both record queries; kind and date are passed through as
     * given, with no check.
     */
    private Map<String, String> billParams(String kind, String date) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("kind", kind);
        params.put("date", date);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        return params;
    }

    @Override
    public void getBillRecord(String kind, String date) {
        // Parses the data as a list of ExpendInfo and reports it through onGetBillRecord.
        RetrofitManager.getInstance().getRequest(UriProvider.getBillRecord(), billParams(kind, date), new RetrofitManager.MyCallBack<ServiceResult<List<ExpendInfo>>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IBillsCoreClient.class, "onGetBillRecordError", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<List<ExpendInfo>> response) {
                if (response != null && response.isSuccess()) {
                    // kind is passed back with the list so that a client serving several bill
                    // kinds can tell which request answered. The method name and argument order
                    // must match onGetBillRecord in IBillsCoreClient.
                    notifyClients(IBillsCoreClient.class, "onGetBillRecord", kind, response.getData());
                } else {
                    notifyClients(IBillsCoreClient.class, "onGetBillRecordError", response == null ? null : response.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void getIncomeRecord(String kind, String date) {
        // Uses the same endpoint and parameters as getBillRecord, but reads the data as IncomeInfo
        // and delivers it to onGetIncomeRecord; errors go to the shared onGetBillRecordError.
        RetrofitManager.getInstance().getRequest(UriProvider.getBillRecord(), billParams(kind, date), new RetrofitManager.MyCallBack<ServiceResult<List<IncomeInfo>>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IBillsCoreClient.class, "onGetBillRecordError", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<List<IncomeInfo>> response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(IBillsCoreClient.class, "onGetIncomeRecord", kind, response.getData());
                } else {
                    notifyClients(IBillsCoreClient.class, "onGetBillRecordError", response == null ? null : response.getErrorMessage());
                }
            }
        });
    }
}
