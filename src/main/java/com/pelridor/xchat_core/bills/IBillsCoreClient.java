/*
 * Callbacks that BillsCoreImpl invokes by name through notifyClients. Each method's name and
 * parameter list must match the strings and arguments passed there, and both record queries report
 * failure through onGetBillRecordError.
 */
package com.pelridor.xchat_core.bills;

import com.pelridor.xchat_core.bills.bean.ExpendInfo;
import com.pelridor.xchat_core.bills.bean.IncomeInfo;
import com.pelridor.xchat_core.bills.bean.RedBagListInfo;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

import java.util.List;

public interface IBillsCoreClient extends ICoreClient {

    void onGetRedBagBills(RedBagListInfo redBagListInfo);

    void onGetRedBagBillsError(String error);

    void onGetBillRecord(String kind, List<ExpendInfo> records);

    void onGetIncomeRecord(String kind, List<IncomeInfo> records);

    void onGetBillRecordError(String error);
}
