package com.pelridor.xchat_core.bills;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 账单
 */
public interface IBillsCore extends IBaseCore {

    /**
     * 红包账单，结果通过 IBillsCoreClient 通知
     */
    void getRedBagBills(String startTime, String endTime);

    /**
     * 某类账单（如 charge）某一天的记录，结果通过 IBillsCoreClient 通知
     */
    void getBillRecord(String kind, String date);

    /**
     * 某类收入账单（如 giftIncome）某一天的记录，结果通过 IBillsCoreClient 通知
     */
    void getIncomeRecord(String kind, String date);
}
