/*
 * Charge bill page: asks the bills core for the chosen day's "charge" records and maps each
 * ExpendInfo into a list item holding the record and its record time.
 */
package com.jaldavia.mobile_gm.ui.me.bills.fragment;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.me.bills.adapter.ChargeBillsAdapter;
import com.pelridor.xchat_core.bills.IBillsCore;
import com.pelridor.xchat_core.bills.IBillsCoreClient;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.ExpendInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

/**
 * <p> 充值账单：所选日期的充值记录. </p>
 */
public class ChargeBillsFragment extends BillBaseFragment {

    private ChargeBillsAdapter chargeBillsAdapter;

    @Override
    protected void loadRedBagBills() {
        // The day is sent as yyyy-MM-dd text formatted from date.
        CoreManager.getCore(IBillsCore.class).getBillRecord("charge", TimeUtils.formatTime(date, "yyyy-MM-dd"));
    }

    @Override
    public void initiate() {
        super.initiate();
        // The adapter wraps the base class's dataList, so showRecords changes what it shows.
        chargeBillsAdapter = new ChargeBillsAdapter(dataList);
        recyclerView.setAdapter(chargeBillsAdapter);
        titleBar.setTitle(getString(R.string.details_record));
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetBillRecord(String kind, List<ExpendInfo> records) {
        // Bill-record events also carry other kinds, such as "giftExpend" for the gift expense
        // page, so only "charge" answers are shown here.
        if (!"charge".equals(kind)) {
            return;
        }
        showRecords(records, chargeBillsAdapter, record -> {
            BillItemEntity billItemEntity = new BillItemEntity(2);
            billItemEntity.mChargeExpendInfo = record;
            billItemEntity.time = String.valueOf(record.getRecordTime());
            return billItemEntity;
        });
    }
}
