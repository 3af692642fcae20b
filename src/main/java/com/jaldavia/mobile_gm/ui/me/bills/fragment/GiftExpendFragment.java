/*
 * Gift expense bill page: requests the chosen day's "giftExpend" records from the bills core and
 * shows each ExpendInfo as a list item with its record time.
 */
package com.jaldavia.mobile_gm.ui.me.bills.fragment;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.me.bills.adapter.GiftExpendAdapter;
import com.pelridor.xchat_core.bills.IBillsCore;
import com.pelridor.xchat_core.bills.IBillsCoreClient;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.ExpendInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

/**
 * <p> 送礼账单：所选日期送出的礼物. </p>
 */
public class GiftExpendFragment extends BillBaseFragment {

    private GiftExpendAdapter giftExpendAdapter;

    @Override
    protected void loadRedBagBills() {
        // This is the same request as the charge page makes, told apart only by the kind string,
        // which comes back in the result event.
        CoreManager.getCore(IBillsCore.class).getBillRecord("giftExpend", TimeUtils.formatTime(date, "yyyy-MM-dd"));
    }

    @Override
    public void initiate() {
        super.initiate();
        giftExpendAdapter = new GiftExpendAdapter(dataList);
        recyclerView.setAdapter(giftExpendAdapter);
        titleBar.setTitle(getString(R.string.details_record));
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetBillRecord(String kind, List<ExpendInfo> records) {
        // Drops bill-record events of other kinds, such as "charge", so each page shows only its
        // own records.
        if (!"giftExpend".equals(kind)) {
            return;
        }
        showRecords(records, giftExpendAdapter, record -> {
            BillItemEntity billItemEntity = new BillItemEntity(2);
            // The record is stored in mGiftExpendInfo, where the charge page uses
            // mChargeExpendInfo, and its record time becomes the item's time string.
            billItemEntity.mGiftExpendInfo = record;
            billItemEntity.time = String.valueOf(record.getRecordTime());
            return billItemEntity;
        });
    }
}
