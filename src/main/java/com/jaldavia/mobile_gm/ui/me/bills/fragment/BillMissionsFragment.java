/*
 * Shows one day's red-bag bill records in a paged list, using fields and helpers inherited from
 * BillBaseFragment (date, currentPage, dataList, recyclerView, refreshLayout and the status
 * views). loadRedBagBills sends a request through IBillsCore. The answer comes back
 * asynchronously, as core events, to onGetRedBagBills or onGetRedBagBillsError. initiate must run
 * before any answer arrives, because both handlers use the adapter it creates. Each response
 * merges consume and exchange records into one list of typed entries and replaces the adapter's
 * data.
 */
package com.jaldavia.mobile_gm.ui.me.bills.fragment;

import android.view.View;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.me.bills.adapter.RedBagBillsAdapter;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pelridor.xchat_core.bills.IBillsCore;
import com.pelridor.xchat_core.bills.IBillsCoreClient;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.RedBagListInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>  Mission 红包账单. </p>
 */
public class BillMissionsFragment extends BillBaseFragment implements OnDateSetListener {

    /**
     * Created in initiate over the shared dataList and null until then.
     */
    private RedBagBillsAdapter redBagBillsAdapter;

    @Override
    protected void loadRedBagBills() {
        // Start and end are the same formatted day, so the request covers exactly the day held in
        // date.
        String time = TimeUtils.formatTime(date, "yyyy-MM-dd");
        CoreManager.getCore(IBillsCore.class).getRedBagBills(time, time);
    }

    @Override
    public void initiate() {
        super.initiate();

        redBagBillsAdapter = new RedBagBillsAdapter(dataList);
        // Scrolling to the end advances currentPage and requests again, but the request itself is
        // built from date alone.
        redBagBillsAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            loadRedBagBills();
        }, recyclerView);
        recyclerView.setAdapter(redBagBillsAdapter);

        titleBar.setTitle(getString(R.string.details_record));
    }


    @Override
    public void onFindViews() {
        super.onFindViews();
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetRedBagBills(RedBagListInfo redBagListInfo) {
        // Refreshing stops even for a null answer, which then leaves the list and adapter
        // untouched.
        refreshLayout.setRefreshing(false);
        if (redBagListInfo == null) {
            return;
        }
        // Page 1 is a fresh load, so status views are hidden, old rows are dropped and the list
        // scrolls to the top before new rows arrive.
        if (currentPage == 1) {
            hideStatus();
            dataList.clear();
            redBagBillsAdapter.setNewData(dataList);
            recyclerView.smoothScrollToPosition(0);
        } else {
            redBagBillsAdapter.loadMoreComplete();
        }

        List<BillItemEntity> billItemEntities = new ArrayList<>();
        List<RedBagListInfo.CommonDetailsBean> consumeDetails =
                redBagListInfo.getConsumeDetails();
        if (consumeDetails != null && consumeDetails.size() > 0) {
            for (int i = 0; i < consumeDetails.size(); i++) {
                // Consume records become entries of type 1, and exchange records, added after
                // them, become type 2. Two consume records and one exchange record give three
                // entries in that order.
                BillItemEntity billItemEntity = new BillItemEntity(1);
                billItemEntity.mRedBagInfo = consumeDetails.get(i);
                // Appending "" turns the value from getTime() into its string form.
                billItemEntity.time = consumeDetails.get(i).getTime() + "";
                billItemEntities.add(billItemEntity);
            }
        }

        List<RedBagListInfo.CommonDetailsBean> exchangeDetails =
                redBagListInfo.getExchangeDetails();
        if (exchangeDetails != null && exchangeDetails.size() > 0) {
            for (int i = 0; i < exchangeDetails.size(); i++) {
                BillItemEntity billItemEntity = new BillItemEntity(2);
                billItemEntity.mRedBagInfo = exchangeDetails.get(i);
                billItemEntity.time = exchangeDetails.get(i).getTime() + "";
                billItemEntities.add(billItemEntity);
            }
        }

        if (billItemEntities.size() > 0) {
            // The built list replaces the adapter's data instead of being appended, and load-more
            // is ended right away.
            redBagBillsAdapter.setNewData(billItemEntities);
            redBagBillsAdapter.loadMoreEnd(true);
            tipsView.setVisibility(View.GONE);
        } else {
            // With no entries, the empty layout is shown and the date is passed back through
            // setDate. Only page 1 shows the no-data message.
            emptyLayout.setVisibility(View.VISIBLE);
            setDate(date);
            if (currentPage == 1) {
                showNoData(getResources().getString(R.string.bill_no_data_text));
            } else {
                redBagBillsAdapter.loadMoreEnd(true);
            }
        }

    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetRedBagBillsError(String error) {
        // Only a failed first page clears the refresh spinner and shows the network error. Later
        // pages report the failure to the adapter's load-more footer instead.
        if (currentPage == 1) {
            refreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            redBagBillsAdapter.loadMoreFail();
        }
    }


    @Override
    public void onSetListener() {
        super.onSetListener();
    }

}
