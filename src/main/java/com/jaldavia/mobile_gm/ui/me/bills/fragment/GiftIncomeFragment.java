/*
 * Gift income bill page: requests the chosen day's "giftIncome" records through getIncomeRecord
 * and maps each IncomeInfo to a list item via showRecords.
 */
package com.jaldavia.mobile_gm.ui.me.bills.fragment;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.me.bills.adapter.GiftIncomeAdapter;
import com.pelridor.xchat_core.bills.IBillsCore;
import com.pelridor.xchat_core.bills.IBillsCoreClient;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.IncomeInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

/**
 * <p> 收礼账单：所选日期收到的礼物. </p>
 */
public class GiftIncomeFragment extends BillBaseFragment {

    private GiftIncomeAdapter giftIncomeAdapter;

    @Override
    protected void loadRedBagBills() {
        // Uses the income request rather than getBillRecord, so the answers arrive through
        // onGetIncomeRecord and not through the bill-record event the other pages handle.
        CoreManager.getCore(IBillsCore.class).getIncomeRecord("giftIncome", TimeUtils.formatTime(date, "yyyy-MM-dd"));
    }

    @Override
    public void initiate() {
        super.initiate();
        giftIncomeAdapter = new GiftIncomeAdapter(dataList);
        recyclerView.setAdapter(giftIncomeAdapter);
        titleBar.setTitle(getString(R.string.details_record));
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetIncomeRecord(String kind, List<IncomeInfo> records) {
        // The kind check drops income answers requested for any other kind.
        if (!"giftIncome".equals(kind)) {
            return;
        }
        showRecords(records, giftIncomeAdapter, record -> {
            BillItemEntity billItemEntity = new BillItemEntity(2);
            billItemEntity.mGiftInComeInfo = record;
            // The record time is kept as a string in the item's time.
            billItemEntity.time = String.valueOf(record.getRecordTime());
            return billItemEntity;
        });
    }
}
